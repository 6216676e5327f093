package com.quarato.multithread;

/**
 * classe objeto da thread consumidora: 
 * obtem uma tarefa do gerenciador de repositorio de tarefas e a executa
 */
public class Client implements MultithreadClient {

  /**
   * volatile so the worker thread sees stop() called from the GUI thread and leaves its loop.
   */
  private volatile boolean stop = false;

  private MultithreadManager manager;

  public Client(MultithreadManager manager) {
    this.manager = manager;
  }

  /*
   * (non-Javadoc)
   * 
   * @see MultithreadClient#run()
   */
  public void run() {
    Object task = null;
    // stop is checked only after each pass, so a task already taken always finishes; an empty
    // repository just loops back to getTask.
    do {
      task = this.manager.getTask();
      if (task != null) {
        /* executa a tarefa */
        for (int i = 0; i < 10000000; i++) {
          int h = i;
          h = h + i;
        }
      }
    } while (!this.stop);
  }

  /*
   * (non-Javadoc)
   * 
   * @see MultithreadClient#stop()
   */
  public void stop() {
    this.stop = true;
  }

}
