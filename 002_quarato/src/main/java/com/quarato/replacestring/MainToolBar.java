/*
 * Toolbar with two icon buttons, Select Files and Replace Strings, whose clicks are wired in
 * through the add* methods. Replace starts disabled and is enabled when a hasFiles event arrives.
 */
package com.quarato.replacestring;

import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToolBar;

public class MainToolBar extends JToolBar implements HasFilesListener {
	private JButton filesButton; 
	private JButton replaceButton; 
	
	MainToolBar(){
		buildToolBar();
	}

	private void buildToolBar(){
		// getResource resolves the relative path against this class's package directory, so the
		// GIFs must sit in an images folder beside the class on the classpath.
		URL imageURL = MainToolBar.class.getResource("images/Files.gif");
		filesButton = new JButton(new ImageIcon(imageURL));
		filesButton.setToolTipText("Select Files");
		add(filesButton);


	 
		imageURL = MainToolBar.class.getResource("images/Replace.gif");
		replaceButton = new JButton(new ImageIcon(imageURL));
		replaceButton.setToolTipText("Replace Strings");
		replaceButton.setEnabled(false);
		
		
		add(filesButton);
		add(replaceButton);
		
	}

	public void addFileSelectActionListener(ActionListener actionListener){
		filesButton.addActionListener(actionListener);
	}

	public void addReplaceActionListener(ActionListener actionListener){
		replaceButton.addActionListener(actionListener);
	}
	


	/**
	 * Only enables the button. Nothing here disables it again.
	 */
	public void hasFiles(){
		replaceButton.setEnabled(true);
	}

}
