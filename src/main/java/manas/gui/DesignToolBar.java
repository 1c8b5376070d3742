/*
 * Builds a tool bar of buttons for editing a logic circuit drawn in a JGraph. Each button is bound
 * to an action object: file and edit actions first, then actions that add gates, LEDs, switches, a
 * clock and wires to the diagram. Most actions receive the graph given to the constructor. Icons
 * are loaded from the classpath, set on the buttons, and the buttons are added with shared margins
 * in a fixed order.
 */
package manas.gui;

import java.awt.Container;
import java.awt.Insets;
import java.net.URL;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.border.BevelBorder;

import manas.event.AddAndAction;
import manas.event.AddClockAction;
import manas.event.AddLedAction;
import manas.event.AddNandAction;
import manas.event.AddNorAction;
import manas.event.AddNotAction;
import manas.event.AddOrAction;
import manas.event.AddSwitchAction;
import manas.event.AddWireAction;
import manas.event.AddXorAction;
import manas.event.CopyDrawAction;
import manas.event.CutDrawAction;
import manas.event.DeleteDrawAction;
import manas.event.GroupAction;
import manas.event.NewDrawAction;
import manas.event.OpenDrawAction;
import manas.event.PasteDrawAction;
import manas.event.PrintDrawAction;
import manas.event.SaveDrawAction;
import manas.event.UngroupAction;
import manas.event.ZoomInDrawAction;
import manas.event.ZoomOutDrawAction;

import org.jgraph.JGraph;

/**
 * Creates the buttons of the design tool bar: file and edit actions
 * and the design elements that can be added to the graph.
 */
public class DesignToolBar extends JToolBar {
	/**
	 * The graph given to the constructor; the constructor passes it to every action that takes a
	 * graph argument.
	 */
	JGraph graph;
	/**
	 * images holds the element icons in slots 0 to 9, and toolbarIcons holds the file and edit
	 * icons in slots 0 to 11, each in the order they are loaded.
	 */
	ImageIcon [] images,toolbarIcons;
	ImageIcon iconPath;
	JButton [] buton = new JButton[10]; 
	JButton [] toolButon = new JButton[20]; 
	/**
	 * Class.getResource resolves a path with no leading slash against the package of DesignFrame,
	 * so "images/x.gif" is looked up under manas/gui/images. A missing file only prints a message
	 * and returns null, so the button gets no icon and construction goes on.
	 */
	protected static ImageIcon CreateImageIcon(String path) {
		URL imgURL = DesignFrame.class.getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}	
	/** tool bar buttons */
	private JButton newDrawMenuItem, openDrawMenuItem, saveDrawMenuItem, printDrawMenuItem,
	cutDrawMenuItem, copyDrawMenuItem, pasteDrawMenuItem, deleteDrawMenuItem,
	zoomInDrawMenuItem, zoomOutDrawMenuItem, addAndButton, addOrButton,
	addNotButton, addNandButton, addNorButton, addXorButton, addClockButton, addLedButton,
	addWireButton, groupButton, ungroupButton, addSwitchButton;


	public DesignToolBar(JGraph graph) {
		this.graph=graph;
		Container myPane = new Container();
		JToolBar jToolBar = new JToolBar();
		JToolBar toolPanel=new JToolBar();
		BoxLayout boxLayout = new BoxLayout(myPane, BoxLayout.LINE_AXIS);
		myPane.setLayout(boxLayout);
		myPane.add(toolPanel);
		myPane.add(jToolBar);


		// Insets takes top, left, bottom, right, so each button has 5 pixels of padding above and
		// to the left and 10 pixels below and to the right; all buttons share this one Insets
		// object.
		Insets margins = new Insets(5,5,10,10);
		//button initialization
		newDrawMenuItem = new JButton(new NewDrawAction());
		openDrawMenuItem = new JButton(new OpenDrawAction(graph));
		saveDrawMenuItem = new JButton(new SaveDrawAction(graph));
		printDrawMenuItem = new JButton(new PrintDrawAction(graph));
		cutDrawMenuItem = new JButton(new CutDrawAction(graph));
		copyDrawMenuItem = new JButton(new CopyDrawAction(graph));
		pasteDrawMenuItem = new JButton(new PasteDrawAction(graph));
		deleteDrawMenuItem = new JButton(new DeleteDrawAction(graph));
		zoomInDrawMenuItem = new JButton(new ZoomInDrawAction());
		zoomOutDrawMenuItem = new JButton(new ZoomOutDrawAction());
		groupButton = new JButton(new GroupAction());
		ungroupButton = new JButton(new UngroupAction());
		addAndButton =new JButton(new AddAndAction(graph));
		addOrButton = new JButton(new AddOrAction(graph));
		addNotButton = new JButton(new AddNotAction(graph));
		addNandButton = new JButton(new AddNandAction(graph));
		addNorButton = new JButton(new AddNorAction(graph));
		addClockButton = new JButton(new AddClockAction(graph));
		addXorButton = new JButton(new AddXorAction(graph));
		addLedButton = new JButton(new AddLedAction(graph));
		addWireButton = new JButton(new AddWireAction());
		addSwitchButton = new JButton(new AddSwitchAction(graph));


		images = new ImageIcon[10];
		images[0]=CreateImageIcon("images/andgate_small.gif");
		images[1]=CreateImageIcon("images/orgate_small.gif");
		images[2]=CreateImageIcon("images/notgate_small.gif");
		images[3]=CreateImageIcon("images/nandgate_small.gif");
		images[4]=CreateImageIcon("images/norgate_small.gif");
		images[5]=CreateImageIcon("images/XORGATE_small.gif"); 
		images[6]=CreateImageIcon("images/wire_small.gif");
		images[7]=CreateImageIcon("images/led_small.gif");
		images[8]=CreateImageIcon("images/switch_small.gif");
		images[9]=CreateImageIcon("images/clock_small1.gif");

		toolbarIcons = new ImageIcon[20];
		toolbarIcons[0]=CreateImageIcon("images/toolbar/new_sm.gif");
		toolbarIcons[1]=CreateImageIcon("images/toolbar/open_sm.gif");
		toolbarIcons[2]=CreateImageIcon("images/toolbar/save_sm.gif");
		toolbarIcons[3]=CreateImageIcon("images/toolbar/print_sm.gif");
		toolbarIcons[4]=CreateImageIcon("images/toolbar/cut.gif");
		toolbarIcons[5]=CreateImageIcon("images/toolbar/copy.gif");
		toolbarIcons[6]=CreateImageIcon("images/toolbar/paste.gif");
		toolbarIcons[7]=CreateImageIcon("images/toolbar/delete.gif");
		toolbarIcons[8]=CreateImageIcon("images/toolbar/zoomin.gif");
		toolbarIcons[9]=CreateImageIcon("images/toolbar/zoomout.gif");
		toolbarIcons[10]=CreateImageIcon("images/toolbar/group.gif");
		toolbarIcons[11]=CreateImageIcon("images/toolbar/ungroup.gif");


		// JButton(Action) first takes its icon from the action, and setIcon replaces that icon
		// with the one loaded here, or with null if loading failed.
		newDrawMenuItem.setIcon(toolbarIcons[0]);
		openDrawMenuItem.setIcon(toolbarIcons[1]);
		saveDrawMenuItem.setIcon(toolbarIcons[2]);
		printDrawMenuItem.setIcon(toolbarIcons[3]);
		cutDrawMenuItem.setIcon(toolbarIcons[4]);
		copyDrawMenuItem.setIcon(toolbarIcons[5]);
		pasteDrawMenuItem.setIcon(toolbarIcons[6]);
		deleteDrawMenuItem.setIcon(toolbarIcons[7]);
		zoomInDrawMenuItem.setIcon(toolbarIcons[8]);
		zoomOutDrawMenuItem.setIcon(toolbarIcons[9]);
		groupButton.setIcon(toolbarIcons[10]);
		ungroupButton.setIcon(toolbarIcons[11]);



		// The order of icon slots does not follow the order on the tool bar: the wire icon is slot
		// 6, but its button is added last, after the LED, switch and clock buttons.
		addAndButton.setIcon(images[0]);
		addOrButton.setIcon(images[1]);
		addNotButton.setIcon(images[2]);
		addNandButton.setIcon(images[3]);
		addNorButton.setIcon(images[4]);
		addXorButton.setIcon(images[5]);
		addWireButton.setIcon(images[6]);
		addLedButton.setIcon(images[7]);
		addSwitchButton.setIcon(images[8]);
		addClockButton.setIcon(images[9]);


		// The order of the add calls sets the order of the buttons on the tool bar, and every
		// button gets the same margins before it is added.
		this.newDrawMenuItem.setMargin(margins); 
		this.add(newDrawMenuItem);
		this.openDrawMenuItem.setMargin(margins);
		this.add(openDrawMenuItem);
		this.saveDrawMenuItem.setMargin(margins);
		this.add(saveDrawMenuItem);
		this.printDrawMenuItem.setMargin(margins);
		this.add(printDrawMenuItem);
		this.cutDrawMenuItem.setMargin(margins);  
		this.add(cutDrawMenuItem);
		this.copyDrawMenuItem.setMargin(margins);
		this.add(copyDrawMenuItem);
		this.pasteDrawMenuItem.setMargin(margins);
		this.add(pasteDrawMenuItem);
		this.deleteDrawMenuItem.setMargin(margins);
		this.add(deleteDrawMenuItem);
		this.zoomInDrawMenuItem.setMargin(margins);
		this.add(zoomInDrawMenuItem);
		this.zoomOutDrawMenuItem.setMargin(margins);
		this.add(zoomOutDrawMenuItem);  
		this.groupButton.setMargin(margins);
		this.add(groupButton);
		this.ungroupButton.setMargin(margins);
		this.add(ungroupButton);
		// The element buttons follow the twelve file and edit buttons, so the AND gate button is
		// the thirteenth control on the bar.
		this.addAndButton.setMargin(margins);
		this.add(addAndButton);
		this.addOrButton.setMargin(margins);
		this.add(addOrButton);
		this.addNotButton.setMargin(margins);
		this.add(addNotButton);
		this.addNandButton.setMargin(margins);
		this.add(addNandButton); 
		this.addNorButton.setMargin(margins);
		this.add(addNorButton); 
		this.addXorButton.setMargin(margins);
		this.add(addXorButton); 	
		this.addLedButton.setMargin(margins);
		this.add(addLedButton); 
		this.addSwitchButton.setMargin(margins);
		this.add(addSwitchButton);
		this.addClockButton.setMargin(margins);
		this.add(addClockButton);
		this.addWireButton.setMargin(margins);
		this.add(addWireButton);
		// The raised bevel sets the whole tool bar apart from the graph area next to it.
		this.setBorder( new BevelBorder(BevelBorder.RAISED));
		this.setVisible(true);

	}

}
