/*
 * Builds the application's menu bar with five menus, File, Edit, View, Tools and Help, where every
 * item wraps an action object from the event package. The constructor works in three passes. First
 * it creates each item from its action, handing the shared graph to the actions that work on the
 * drawing. Next it assigns mnemonics and keyboard shortcuts. Finally it adds the menus to the bar
 * and the items to the menus, setting each item's visible label as it goes.
 */
package manas.gui;

import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import manas.event.AboutDrawAction;
import manas.event.CloseDrawAction;
import manas.event.CopyDrawAction;
import manas.event.CutDrawAction;
import manas.event.DeleteDrawAction;
import manas.event.DocumentationDrawAction;
import manas.event.ExitDrawAction;
import manas.event.LibraryDrawAction;
import manas.event.NewDrawAction;
import manas.event.OpenDrawAction;
import manas.event.PasteDrawAction;
import manas.event.PrintDrawAction;
import manas.event.PrintJPEGDrawAction;
import manas.event.PrintPDFDrawAction;
import manas.event.PrintPSDrawAction;
import manas.event.RedoDrawAction;
import manas.event.SaveAsDrawAction;
import manas.event.SaveAsMacroDrawAction;
import manas.event.SaveDrawAction;
import manas.event.ScriptDrawAction;
import manas.event.ToBackDrawAction;
import manas.event.ToFrontDrawAction;
import manas.event.TopicsDrawAction;
import manas.event.UndoDrawAction;
import manas.event.UpdateDrawAction;
import manas.event.WhatIsNewDrawAction;
import manas.event.ZoomInDrawAction;
import manas.event.ZoomOutDrawAction;

import org.jgraph.JGraph;

public class DesignMenuBar extends JMenuBar {
	
	/**
	 * Graph handed to the drawing actions when the bar is built; the bar itself only exposes it
	 * through the getter and setter below.
	 */
	JGraph graph ;
	/**
	 * @return Returns the Jgraph.
	 */
	public JGraph getGraph() {
		return graph;
	}
	/**
	 * @param jgraph The Jgraph to set.
	 */
	public void setGraph(JGraph jgraph) {
		this.graph = jgraph;
	}
	
	  /**
	   * The menus are field initializers, so they already exist when the constructor body starts
	   * filling them.
	   */
	  JMenu jMenuFile   = new JMenu("File");
	  JMenu jMenuEdit   = new JMenu("Edit");
	  JMenu jMenuView   = new JMenu("View");
	  JMenu jMenuTools = new JMenu("Tools");
	  JMenu jMenuHelp  = new JMenu("Help");
  
  /**
   * The graph is passed to the open, save, save as, print, PDF, JPEG, cut, copy, paste and delete
   * actions. Replacing it later with setGraph does not reach those actions, because each one
   * already holds the reference it was given here.
   */
  public DesignMenuBar(JGraph graph) {
    super();
    // The actions below receive the constructor parameter directly rather than this field.
    this.graph = graph;

    // File Menu
    JMenuItem NewDrawMenuItem               = new JMenuItem(new NewDrawAction());
    // Actions built with the graph act on that graph instance; the others are built with no
    // arguments, so the bar passes them no drawing at all.
    JMenuItem OpenDrawMenuItem              = new JMenuItem(new OpenDrawAction(graph));
    JMenuItem CloseDrawMenuItem             = new JMenuItem(new CloseDrawAction());
    JMenuItem SaveDrawMenuItem              = new JMenuItem(new SaveDrawAction(graph));
    JMenuItem SaveAsDrawMenuItem            = new JMenuItem(new SaveAsDrawAction(graph));
    JMenuItem SaveAsMacroDrawMenuItem       = new JMenuItem(new SaveAsMacroDrawAction());
    JMenuItem ExitDrawMenuItem              = new JMenuItem(new ExitDrawAction());

    // A JMenu rather than a menu item, so once added to File it opens as a cascading submenu
    // holding the four print items.
    JMenu     jMenuFilePrint                = new JMenu("Print...");
    JMenuItem PrintPDrawMenuItem            = new JMenuItem(new PrintDrawAction(graph));
    JMenuItem PrintPSDrawMenuItem           = new JMenuItem(new PrintPSDrawAction());
    JMenuItem PrintPDFDrawMenuItem          = new JMenuItem(new PrintPDFDrawAction(graph));
    JMenuItem PrintJPEGDrawMenuItem         = new JMenuItem(new PrintJPEGDrawAction(graph));

    // Edit Menu
    JMenuItem UndoDrawMenuItem              = new JMenuItem(new UndoDrawAction());
    JMenuItem RedoDrawMenuItem              = new JMenuItem(new RedoDrawAction());
    JMenuItem CutDrawMenuItem               = new JMenuItem(new CutDrawAction(graph));
    JMenuItem CopyDrawMenuItem              = new JMenuItem(new CopyDrawAction(graph));
    JMenuItem PasteDrawMenuItem             = new JMenuItem(new PasteDrawAction(graph));
    JMenuItem DeleteDrawMenuItem            = new JMenuItem(new DeleteDrawAction(graph));

    // View Menu
    JMenuItem ZoomInDrawMenuItem            = new JMenuItem(new ZoomInDrawAction());
    JMenuItem ZoomOutDrawMenuItem           = new JMenuItem(new ZoomOutDrawAction());
    JMenuItem ToFrontDrawMenuItem           = new JMenuItem(new ToFrontDrawAction());
    JMenuItem ToBackDrawMenuItem            = new JMenuItem(new ToBackDrawAction());

    // Tools Menu
    JMenuItem ScriptDrawMenuItem            = new JMenuItem(new ScriptDrawAction());
    JMenuItem LibraryDrawMenuItem           = new JMenuItem(new LibraryDrawAction());
    
    // Help Menu
    JMenuItem TopicsDrawMenuItem            = new JMenuItem(new TopicsDrawAction());
    JMenuItem DocumentationDrawMenuItem     = new JMenuItem(new DocumentationDrawAction());
    JMenuItem WhatIsNewDrawMenuItem         = new JMenuItem(new WhatIsNewDrawAction());
    JMenuItem UpdateDrawMenuItem            = new JMenuItem(new UpdateDrawAction());
    JMenuItem AboutDrawMenuItem             = new JMenuItem(new AboutDrawAction());


    // A mnemonic picks an item by its underlined letter while its menu is open, and Swing
    // underlines the first matching letter of the item's current text; an accelerator fires the
    // action from the window without opening any menu. For example, Print gets mnemonic R, which
    // underlines the r of "Print", and accelerator Ctrl+P.
    jMenuFile.setMnemonic(KeyEvent.VK_F);
    NewDrawMenuItem.setMnemonic(KeyEvent.VK_N);
    OpenDrawMenuItem.setMnemonic(KeyEvent.VK_O);
    // Items given no accelerator, such as New or Close, are reachable only through the menus and
    // their mnemonics.
    OpenDrawMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, KeyEvent.CTRL_MASK));
    CloseDrawMenuItem.setMnemonic(KeyEvent.VK_C);
    SaveDrawMenuItem.setMnemonic(KeyEvent.VK_S);
    SaveAsDrawMenuItem.setMnemonic(KeyEvent.VK_A);
    SaveAsMacroDrawMenuItem.setMnemonic(KeyEvent.VK_M);
    
    jMenuFilePrint.setMnemonic(KeyEvent.VK_P);
    PrintPDrawMenuItem.setMnemonic(KeyEvent.VK_R);
    PrintPDrawMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_MASK));
    PrintPSDrawMenuItem.setMnemonic(KeyEvent.VK_I);
    PrintPDFDrawMenuItem.setMnemonic(KeyEvent.VK_D);
    PrintJPEGDrawMenuItem.setMnemonic(KeyEvent.VK_J);
    
    ExitDrawMenuItem.setMnemonic(KeyEvent.VK_E);
    ExitDrawMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_MASK));

    // On a top-level menu the mnemonic opens that menu together with the look-and-feel's mnemonic
    // modifier key.
    jMenuEdit.setMnemonic(KeyEvent.VK_E);
    UndoDrawMenuItem.setMnemonic(KeyEvent.VK_U);
    UndoDrawMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, KeyEvent.CTRL_MASK));
    RedoDrawMenuItem.setMnemonic(KeyEvent.VK_R);
    RedoDrawMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, KeyEvent.CTRL_MASK));
    CutDrawMenuItem.setMnemonic(KeyEvent.VK_T);
    CutDrawMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, KeyEvent.CTRL_MASK));
    CopyDrawMenuItem.setMnemonic(KeyEvent.VK_C);    
    CopyDrawMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK));
    PasteDrawMenuItem.setMnemonic(KeyEvent.VK_V);    
    PasteDrawMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_MASK));
    DeleteDrawMenuItem.setMnemonic(KeyEvent.VK_D);
    // Modifier 0 binds the plain Delete key, with no Ctrl, unlike the other Edit shortcuts.
    DeleteDrawMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));

    jMenuView.setMnemonic(KeyEvent.VK_V);
    ZoomInDrawMenuItem.setMnemonic(KeyEvent.VK_I);
    ZoomOutDrawMenuItem.setMnemonic(KeyEvent.VK_O);

    jMenuTools.setMnemonic(KeyEvent.VK_T);
    ScriptDrawMenuItem.setMnemonic(KeyEvent.VK_S);    
    LibraryDrawMenuItem.setMnemonic(KeyEvent.VK_L);

    
    jMenuHelp.setMnemonic(KeyEvent.VK_H);
    TopicsDrawMenuItem.setMnemonic(KeyEvent.VK_T);
    DocumentationDrawMenuItem.setMnemonic(KeyEvent.VK_D);
    WhatIsNewDrawMenuItem.setMnemonic(KeyEvent.VK_N);
    UpdateDrawMenuItem.setMnemonic(KeyEvent.VK_U);
    AboutDrawMenuItem.setMnemonic(KeyEvent.VK_A);

    // Menus appear on the bar from left to right in the order they are added here: File, Edit,
    // View, Tools, Help.
    this.add(jMenuFile);
    jMenuFile.add(NewDrawMenuItem);
    // The label is set after the item was built from its action, so it replaces whatever name the
    // action gave the item.
    NewDrawMenuItem.setText("New");
    jMenuFile.add(OpenDrawMenuItem);
    OpenDrawMenuItem.setText("Open...");
    jMenuFile.add(CloseDrawMenuItem);
    CloseDrawMenuItem.setText("Close");
    // Separators split File into groups: New, Open and Close; the three save items; the print
    // submenu; and Exit.
    jMenuFile.addSeparator();
    jMenuFile.add(SaveDrawMenuItem);
    SaveDrawMenuItem.setText("Save");
    jMenuFile.add(SaveAsDrawMenuItem);
    SaveAsDrawMenuItem.setText("Save As...");
    jMenuFile.add(SaveAsMacroDrawMenuItem);
    SaveAsMacroDrawMenuItem.setText("Save As Macro...");
    jMenuFile.addSeparator();
    // The print items go into the submenu first, and the submenu is then placed in File between
    // two separators, after Save As Macro and before Exit.
    jMenuFilePrint.add(PrintPDrawMenuItem);
    PrintPDrawMenuItem.setText("Print");
    jMenuFilePrint.add(PrintPSDrawMenuItem);
    PrintPSDrawMenuItem.setText("Print as PS");    
    jMenuFilePrint.add(PrintPDFDrawMenuItem);
    PrintPDFDrawMenuItem.setText("Print as PDF");
    jMenuFilePrint.add(PrintJPEGDrawMenuItem);
    PrintJPEGDrawMenuItem.setText("Print as JPEG");
    jMenuFile.add(jMenuFilePrint);
    jMenuFile.addSeparator();
    jMenuFile.add(ExitDrawMenuItem);
    ExitDrawMenuItem.setText("Exit");

    this.add(jMenuEdit);
    jMenuEdit.add(UndoDrawMenuItem);
    UndoDrawMenuItem.setText("Undo");
    jMenuEdit.add(RedoDrawMenuItem);
    RedoDrawMenuItem.setText("Redo");
    jMenuEdit.addSeparator();
    jMenuEdit.add(CutDrawMenuItem);
    CutDrawMenuItem.setText("Cut");
    jMenuEdit.add(CopyDrawMenuItem);
    CopyDrawMenuItem.setText("Copy");
    jMenuEdit.add(PasteDrawMenuItem);
    PasteDrawMenuItem.setText("Paste");
    jMenuEdit.add(DeleteDrawMenuItem);
    DeleteDrawMenuItem.setText("Delete");

    this.add(jMenuView);
    jMenuView.add(ZoomInDrawMenuItem);
    ZoomInDrawMenuItem.setText("Zoom In");
    jMenuView.add(ZoomOutDrawMenuItem);
    ZoomOutDrawMenuItem.setText("Zoom Out");
    jMenuView.addSeparator();
    // Send to Back is added before Bring to Front, so it sits above it in the View menu, the
    // reverse of the order in which their items were created.
    jMenuView.add(ToBackDrawMenuItem);
    ToBackDrawMenuItem.setText("Send to Back");
    jMenuView.add(ToFrontDrawMenuItem);
    ToFrontDrawMenuItem.setText("Bring to Front");

    this.add(jMenuTools);
    jMenuTools.add(ScriptDrawMenuItem);
    ScriptDrawMenuItem.setText("Script Console");
    jMenuTools.addSeparator();
    jMenuTools.add(LibraryDrawMenuItem);
    LibraryDrawMenuItem.setText("Library");
    
    this.add(jMenuHelp);
    jMenuHelp.add(TopicsDrawMenuItem);
    TopicsDrawMenuItem.setText("Help Topics");
    jMenuHelp.add(DocumentationDrawMenuItem);
    DocumentationDrawMenuItem.setText("Online Documentation");
    jMenuHelp.add(WhatIsNewDrawMenuItem);
    WhatIsNewDrawMenuItem.setText("What is New");
    jMenuHelp.addSeparator();
    jMenuHelp.add(UpdateDrawMenuItem);
    UpdateDrawMenuItem.setText("Check for Update");
    jMenuHelp.add(AboutDrawMenuItem);
    AboutDrawMenuItem.setText("About");        
  } // constructor
  
    
} // DesignMenuBar
