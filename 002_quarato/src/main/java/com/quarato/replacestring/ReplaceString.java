/*
 * The main window for replacing a string across many text files, with a menu, a toolbar, a list of
 * document titles and a desktop for open documents. SelectActionResponse holds the documents read,
 * and the window refills the list with their titles when reading finishes. List indices map
 * straight onto that document list. Replacing is wired to both the menu and the toolbar; showing,
 * saving, about and exit are wired to the menu only. Each action reads the current document list
 * from SelectActionResponse when it fires rather than caching it.
 */
package com.quarato.replacestring;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Main window of the program that replaces a string in many text files at once:
 * the documents read are listed on the left, the selected ones are shown on the desktop.
 */
public class ReplaceString extends JFrame implements SelectedItensRetreiver, FinishedReadingListener {
	MainMenu mainMenu = new MainMenu();
	MainToolBar mainToolBar = new MainToolBar();
	JDesktopPane desktop = new JDesktopPane();
	DefaultListModel documentsListModel = new DefaultListModel();
	JList documentsList = new JList(documentsListModel);
	/**
	 * Built with this window so it can reach back to it.
	 */
	SelectActionResponse selectActionResponse = new SelectActionResponse(this);

	ReplaceString(){
		super("Replace String");
		setJMenuBar(mainMenu);
		getContentPane().add(mainToolBar, BorderLayout.NORTH);
		getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(documentsList), desktop), BorderLayout.CENTER);

		// All wiring is done before the window is shown, so no event can fire ahead of its
		// listeners.
		selectActionResponse.addHasFilesListeners(mainMenu);
		selectActionResponse.addHasFilesListeners(mainToolBar);
		selectActionResponse.addFinishedReadingListeners(this);
		mainMenu.addSelectActionListener(selectActionResponse);
		mainToolBar.addFileSelectActionListener(selectActionResponse);

		documentsList.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e){
				// The menu is told, on every selection change, whether any row is selected.
				if(documentsList.isSelectionEmpty()){
					mainMenu.noItensSelected();
				}
				else{
					mainMenu.someItensSelected();
				}
			}
		});

		mainMenu.addShowFilesActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Opens a new internal frame for each selected document, even one already shown.
				ArrayList selectedFiles = getSelectedFiles();
				for(int i=0; i<selectedFiles.size(); i++){
					InternalDocument document = (InternalDocument) selectedFiles.get(i);
					TextInternalFrame frame = new TextInternalFrame(document.getTitle(), document.getContent());
					frame.pack();
					// Each frame is offset 20 pixels right and down from the previous one, so the
					// third lands at (40, 40).
					frame.setLocation(20 * i, 20 * i);
					desktop.add(frame);
					frame.setVisible(true);
				}
			}
		});

		ActionListener replaceListener = new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Two dialogs in sequence; either returns null when cancelled, and the values are
				// passed on as they are.
				String from = JOptionPane.showInputDialog(ReplaceString.this, "String to replace:");
				String by = JOptionPane.showInputDialog(ReplaceString.this, "Replace by:");
				// A new response is built for each click with the document list as it is now, then
				// run at once with the same event.
				new ReplaceActionResponse(ReplaceString.this, selectActionResponse.getInternalDocuments(), from, by).actionPerformed(e);
			}
		};
		mainMenu.addReplaceStringActionListener(replaceListener);
		mainToolBar.addReplaceActionListener(replaceListener);

		mainMenu.addSaveActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				JFileChooser jFileChooser = new JFileChooser();
				jFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				// Only an approved choice proceeds; cancelling the directory chooser saves
				// nothing.
				if(jFileChooser.showSaveDialog(ReplaceString.this) == JFileChooser.APPROVE_OPTION){
					new SaveActionResponse(ReplaceString.this, selectActionResponse.getInternalDocuments(), jFileChooser.getSelectedFile().toString()).actionPerformed(e);
				}
			}
		});

		mainMenu.addAboutActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				JOptionPane.showMessageDialog(ReplaceString.this, "Replace String\nReplaces a string in many text files at once.", "About", JOptionPane.INFORMATION_MESSAGE);
			}
		});

		mainMenu.addExitActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				System.exit(0);
			}
		});
	}

	public ArrayList getSelectedFiles(){
		ArrayList selectedFiles = new ArrayList();
		int[] indices = documentsList.getSelectedIndices();
		for(int i=0; i<indices.length; i++){
			// List indices are used as positions in the document list, which holds only while the
			// model was filled from that same list in the same order.
			selectedFiles.add(selectActionResponse.getInternalDocuments().get(indices[i]));
		}
		return selectedFiles;
	}

	public void finishedReadingAction(){
		// Clearing first keeps a second read from appending duplicates of the earlier titles.
		documentsListModel.clear();
		ArrayList internalDocuments = selectActionResponse.getInternalDocuments();
		for(int i=0; i<internalDocuments.size(); i++){
			documentsListModel.addElement(((InternalDocument) internalDocuments.get(i)).getTitle());
		}
	}

	public static void main(String[] args){
		ReplaceString replaceString = new ReplaceString();
		// Closing the window ends the program, as the exit item does.
		replaceString.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		replaceString.setSize(800, 600);
		replaceString.setVisible(true);
	}
}
