/*
 * Builds the menu bar with three menus (Files, Actions and Help) and exposes each item's clicks
 * through add*ActionListener methods, so the bar itself holds no behavior. Save, Replace Strings
 * and Show Selected Files start disabled. As a HasFilesListener and ItensSelectionListener, the
 * bar turns them on or off when those events arrive.
 */
package com.quarato.replacestring;

import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The listener interfaces are how other components switch item states without holding references
 * to the items.
 */
public class MainMenu extends JMenuBar implements ItensSelectionListener, HasFilesListener {
	
	private JMenuItem selectMenuItem;
	private JMenuItem saveMenuItem;
	private JMenuItem exitMenuItem;
	private JMenuItem showFilesMenuItem;
	private JMenuItem replaceStringMenuItem;
	private JMenuItem aboutItem;
		
	MainMenu(){
		buildMainMenu();
	}
	
	private void buildMainMenu(){
		//first Menu 
		JMenu menu = new JMenu("Files");
		menu.setMnemonic('F');

		selectMenuItem = new JMenuItem("Select Files");
		selectMenuItem.setMnemonic('S');
		menu.add(selectMenuItem);
	
		saveMenuItem = new JMenuItem("Save Files");
		// Stays disabled until hasFiles is called, so saving can't start before any file has been
		// selected.
		saveMenuItem.setEnabled(false);
		saveMenuItem.setMnemonic('a');
		menu.add(saveMenuItem);
	  			
		exitMenuItem = new JMenuItem("Exit");
		exitMenuItem.setMnemonic('E');
		menu.add(exitMenuItem);
			
		//second Menu
		JMenu secondMenu = new JMenu("Actions");
		secondMenu.setMnemonic('A');
		
		replaceStringMenuItem = new JMenuItem("Replace Strings");
		// Enabled in hasFiles together with Save.
		replaceStringMenuItem.setEnabled(false);
		replaceStringMenuItem.setMnemonic('R');
		secondMenu.add(replaceStringMenuItem);
		
		showFilesMenuItem = new JMenuItem("Show Selected Files");
		// Toggled by noItensSelected, someItensSelected and setEnabledShowFilesMenuItem,
		// independently of hasFiles.
		showFilesMenuItem.setEnabled(false);		
		showFilesMenuItem.setMnemonic('S');		
		secondMenu.add(showFilesMenuItem);
		

		//thirst Menu
		JMenu thirdMenu = new JMenu("Help");
		thirdMenu.setMnemonic('H');
		
		aboutItem = new JMenuItem("About");
		aboutItem.setEnabled(true);		
		aboutItem.setMnemonic('A');
		thirdMenu.add(aboutItem);
		


		
		// The order of add calls sets the left-to-right order of the menus on the bar.
		add(menu);			
		add(secondMenu);
		add(thirdMenu);
		

	}

	public void addExitActionListener(ActionListener actionListener){
		exitMenuItem.addActionListener(actionListener);
	}

	public void addSelectActionListener(ActionListener actionListener){
		selectMenuItem.addActionListener(actionListener);
	}	
	
	public void addSaveActionListener(ActionListener actionListener){
		saveMenuItem.addActionListener(actionListener);
	}	

	public void addReplaceStringActionListener(ActionListener actionListener){
		replaceStringMenuItem.addActionListener(actionListener);
	}	
	public void addShowFilesActionListener(ActionListener actionListener){
		showFilesMenuItem.addActionListener(actionListener);
	}	

	public void addAboutActionListener(ActionListener actionListener){
		aboutItem.addActionListener(actionListener);
	}	
	
	/**
	 * Gives the same control over Show Selected Files as the two selection callbacks below.
	 */
	public void setEnabledShowFilesMenuItem(boolean newStatus){
		showFilesMenuItem.setEnabled(newStatus);
	}
	
	public void noItensSelected(){
		showFilesMenuItem.setEnabled(false);
	}

	public void someItensSelected(){
		showFilesMenuItem.setEnabled(true);
	}

	/**
	 * Only enables items and never disables them, so once files have been selected, Save and
	 * Replace Strings stay available.
	 */
	public void hasFiles() {
		saveMenuItem.setEnabled(true);
		replaceStringMenuItem.setEnabled(true);
	}

}
