package com.quarato.multithread;

/**
 * Fornecedor de objetos (threads produtoras): 
 * Durante um certo tempo fornece objetos para o gerenciador de repositorio de tarefas.
 */
public class Sourcer implements MultithreadSource
{

	private volatile boolean stop = false;

	private MultithreadManager manager;

	public Sourcer(MultithreadManager manager)
	{
		this.manager = manager;
	}

	/* (non-Javadoc)
	 * @see MultithreadSource#run()
	 */
	public void run()
	{
		// An interrupt during the 10 ms retry sleep ends this producer without a message.
		try
		{
			int n = 0;
			do
			{
				n++;
				// Tasks are Integers 1, 2, 3... counted per source, so two sources produce equal
				// values.
				Object task = new Integer(n);
				while (!stop && !manager.addTask(task)) // a stopped source waits no longer for room
					Thread.sleep(10);

				/* executa a tarefa */
				for (int i = 0; i < 10000000; i++)
				{
					int h = i;
					h = h + i;
				}
			}
			while (!stop);
		}
		catch (InterruptedException e)
		{
		}

	}

	

	/* (non-Javadoc)
	 * @see MultithreadSource#stop()
	 */
	public void stop()
	{
		this.stop = true;
	}

}
