package com.quarato.multithread;

/**
 * Interface do gerenciador de tarefas para coordenar threads produtoras e
 * consumidoras
 */
public interface MultithreadManager
{
	
	public int getNumberOfTasks();

	/**
	 * false means no room; Sourcer retries every 10 ms.
	 */
	public boolean addTask(Object task);

	public Object getTask();

	public double getTasksRetrieved();

}
