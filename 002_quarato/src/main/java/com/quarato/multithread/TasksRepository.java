package com.quarato.multithread;

import java.util.Vector;

/**
 * Repositorio de tarefas para coordenar threads produtoras e consumidoras
 */
public class TasksRepository implements MultithreadManager
{

	/**
	 * addTask refuses new tasks once 1000 are queued.
	 */
	private static final int MAX_TASKS = 1000;

	private Vector tasks = new Vector();

	private long tasksRetrieved = 0;

	
	public TasksRepository()
	{
	}

	
	/**
	 * @return o numero de tarefas no repositorio
	 */
	public int getNumberOfTasks()
	{
		return tasks.size();
	}

	
	/**
	 * Adiciona uma tarefa no repositorio
	 */
	public synchronized boolean addTask(Object task)
	{
		// Synchronized with getTask so the size check and the add happen together; otherwise
		// concurrent producers could push the queue past MAX_TASKS.
		if (tasks.size() >= MAX_TASKS)
			return false;

		tasks.add(task);

		return true;
	}

	
	/**
	 * @return o numero de tarefas que foram obtidas do repositorio
	 */
	public double getTasksRetrieved()
	{
		return tasksRetrieved;
	}

	
	/**
	 * @return uma tarefa do repositorio
	 */
	public synchronized Object getTask()
	{
		if (tasks.size() == 0)
		{
			return null;
		}

		tasksRetrieved++;

		// Oldest task first; tasksRetrieved counts only calls that returned a task, never the null
		// ones.
		return tasks.remove(0);
	}

	

}
