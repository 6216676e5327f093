package com.quarato.multithread;

/**
 * Interface do cliente multithread(consumidor de objetos)
 */
public interface MultithreadClient extends Runnable
{

	/**
	 * Runs on its own thread; stop is called from another one.
	 */
	public void run();

	public void stop();

}
