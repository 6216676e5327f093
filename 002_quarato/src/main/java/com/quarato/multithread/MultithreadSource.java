package com.quarato.multithread;

/**
 * Interface para fornecedor(produtor) de objetos multithread.
 */
public interface MultithreadSource extends Runnable
{

	/**
	 * Only requests a halt; Sourcer finishes its current pass first.
	 */
	public void stop();

}
