/*
 * A Swing frame that drives a producer/consumer demo around one shared task repository. Start
 * creates the repository, records the start time and starts a 100 ms timer. Each Add button
 * launches a Sourcer or Client thread on that repository, and each Remove button stops the oldest
 * one. Stop halts the timer, raises the stop flag of every producer and consumer, and resets the
 * counters. Threads are never joined, so a stopped thread may still finish its current loop after
 * the lists are cleared.
 */
package com.quarato.multithread;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * Painel de controle das threads produtoras e consumidoras
 */
public class ControlPainel extends JFrame
{
	private static final long serialVersionUID = 1L;

	Timer timer;

	private static Calendar calendar;

	private Date date;

	private long startSecond;

	private MultithreadManager manager;

	private boolean started = false;

	/**
	 * Sourcer runnables in the order they were started; removal takes index 0, so the oldest
	 * producer stops first.
	 */
	private Vector sources = new Vector();

	private Vector clients = new Vector();

	private static final int MAX_THREADS = 100;

	/**
	 * Holds every thread started since the last Start. threadIndex only grows until Stop, so
	 * removals free no slots. For example, adding 60 sources, removing all 60 and then adding 40
	 * clients reaches 100, and any further add is ignored.
	 */
	Thread[] allThreads = new Thread[MAX_THREADS];

	int threadIndex = 0;

	JLabel numberOfTasks = new JLabel();

	JLabel clientsNumber = new JLabel();

	GridLayout gridLayout1 = new GridLayout();

	JLabel sourcesNumber = new JLabel();

	JButton addClient = new JButton();

	JButton removeClient = new JButton();

	JButton startButton = new JButton();

	JButton endButton = new JButton();

	JButton addSource = new JButton();

	JButton removeSource = new JButton();

	JLabel secondsLabel = new JLabel();

	JLabel tasksRetrievedLabel = new JLabel();

	JLabel jLabel1 = new JLabel();

	
	public ControlPainel()
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		this.numberOfTasks.setText("No tasks");
		this.getContentPane().setLayout(gridLayout1);
		this.clientsNumber.setText("No clients");
		this.gridLayout1.setRows(6);
		this.gridLayout1.setColumns(2);
		this.sourcesNumber.setText("No sources");
		this.addClient.setEnabled(false);
		this.addClient.setText("Add Client");
		// Each listener is built with this frame, so its handler can reach the frame's state.
		this.addClient.addActionListener(new AddClientListener(this));
		this.removeClient.setEnabled(false);
		this.removeClient.setToolTipText("");
		this.removeClient.setText("Remove Client");
		this.removeClient.addActionListener(new RemoveClientListener(this));
		this.startButton.setText("Start");
		this.startButton.addActionListener(new StartButtonListener(this));
		this.endButton.setEnabled(false);
		this.endButton.setText("Stop");
		this.endButton.addActionListener(new EndButtonListener(this));
		this.addSource.setEnabled(false);
		this.addSource.setText("Add Source");
		this.addSource.addActionListener(new AddSourceListener(this));
		this.removeSource.setEnabled(false);
		this.removeSource.setToolTipText("");
		this.removeSource.setText("Remove Source");
		this.removeSource.addActionListener(new RemoveSourceListener(this));
		this.secondsLabel.setText("0 seconds");
		this.tasksRetrievedLabel.setText("No tasks retrieved");
		this.getContentPane().add(numberOfTasks, null);
		this.getContentPane().add(sourcesNumber, null);
		this.getContentPane().add(clientsNumber, null);
		this.getContentPane().add(secondsLabel, null);
		this.getContentPane().add(tasksRetrievedLabel, null);
		this.getContentPane().add(startButton, null);
		this.getContentPane().add(endButton, null);
		this.getContentPane().add(addSource, null);
		this.getContentPane().add(removeSource, null);
		this.getContentPane().add(addClient, null);
		this.getContentPane().add(removeClient, null);
		this.getContentPane().add(jLabel1, null);
	}

	void removeClient_actionPerformed(ActionEvent e)
	{
		if (!started)
			return;

		if (clients.size() == 0)
			return;

		// Stopping only sets the client's flag. Its thread checks the flag after each getTask
		// pass, so it ends after any task it is running.
		Client client = (Client) clients.remove(0);
		client.stop();
	}


	void startButton_actionPerformed(ActionEvent e)
	{
		if (started)
			return;

		started = true;

		// The repository is created only on the first Start. Tasks left from an earlier run stay
		// queued and count toward later statistics.
		if (manager == null)
			manager = new TasksRepository();

		this.startButton.setEnabled(false);
		this.endButton.setEnabled(true);
		this.addSource.setEnabled(true);
		this.removeSource.setEnabled(true);
		this.addClient.setEnabled(true);
		this.removeClient.setEnabled(true);

		calendar = Calendar.getInstance();
		date = calendar.getTime();
		// startSecond holds epoch milliseconds from the calendar time, despite its name.
		startSecond = date.getTime();

		// The timer fires every 100 ms on the Swing event thread until Stop cancels it.
		timer = new Timer(100, new TimerListener(this));
		timer.start();
	}

	public static void main(String[] args)
	{
		ControlPainel controlPanel = new ControlPainel();
		controlPanel.addWindowListener(new ExitOnCloseListener());
		controlPanel.pack();
		controlPanel.setVisible(true);
	}

	void endButton_actionPerformed(ActionEvent e)
	{
		if (!started)
			return;

		// The timer is stopped before the labels are reset, so no later tick can overwrite the
		// reset values.
		timer.stop();
		timer = null;

		started = false;

		this.startButton.setEnabled(true);
		this.endButton.setEnabled(false);
		this.addSource.setEnabled(false);
		this.removeSource.setEnabled(false);
		this.addClient.setEnabled(false);
		this.removeClient.setEnabled(false);

		Enumeration enumn = sources.elements();
		Sourcer source = null;
		while (enumn.hasMoreElements())
		{
			source = (Sourcer) enumn.nextElement();
			source.stop();
		}
		// A fresh Vector drops the stopped sources, whose threads end on their own.
		sources = new Vector();

		enumn = clients.elements();
		Client client = null;
		while (enumn.hasMoreElements())
		{
			client = (Client) enumn.nextElement();
			client.stop();
		}
		clients = new Vector();

		// Resetting the index lets another full set of 100 threads start after the next Start. The
		// old array entries are only overwritten, never cleared.
		threadIndex = 0;
		numberOfTasks.setText("No tasks");
		clientsNumber.setText("No clients");
		sourcesNumber.setText("No sources");
		tasksRetrievedLabel.setText("No tasks retrieved");
		// Stopped producers and consumers do not drain the queue, so this count is what remains in
		// the repository.
		numberOfTasks.setText(manager.getNumberOfTasks() + " tasks"); /*
																			 * esta
																			 * estatistica
																			 * mostra
																			 * o
																			 * numero
																			 * final
																			 * de
																			 * tarefas
																			 * na
																			 * fila
																			 */

	}

	void addSource_actionPerformed(ActionEvent e)
	{
		if (!started)
			return;

		// The limit is checked before creating the Sourcer, so a full array creates no object.
		if (threadIndex == MAX_THREADS)
			return;

		Sourcer sourcer = new Sourcer(manager);
		Thread thread = new Thread(sourcer);
		// The slot is taken before start(), so the thread is recorded even if it ends at once.
		allThreads[threadIndex++] = thread;
		sources.add(sourcer);
		thread.start();
	}

	void addClient_actionPerformed(ActionEvent e)
	{
		if (!started)
			return;

		if (threadIndex == MAX_THREADS)
			return;

		Client client = new Client(manager);
		Thread thread = new Thread(client);
		allThreads[threadIndex++] = thread;
		clients.add(client);
		thread.start();
	}

	void removeSource_actionPerformed(ActionEvent e)
	{
		if (!started)
			return;

		if (sources.size() == 0)
			return;

		Sourcer source = (Sourcer) sources.remove(0);
		source.stop();
	}

	MultithreadManager getManager()
	{
		return manager;
	}

	Vector getSources()
	{
		return sources;
	}

	Vector getClients()
	{
		return clients;
	}

	/**
	 * A static field, so every ControlPainel instance shares the same calendar.
	 */
	static void setCalendar(Calendar newCalendar)
	{
		calendar = newCalendar;
	}

	static Calendar getCalendar()
	{
		return calendar;
	}

	void setDate(Date newDate)
	{
		date = newDate;
	}

	Date getDate()
	{
		return date;
	}

	long getStartSecond()
	{
		return startSecond;
	}

}
