/*
 * Builds a visible designer frame on the Swing event thread and lets tests drive it from the test
 * thread. Swing state is changed through call or run, which block on invokeAndWait and rethrow the
 * task's exception here. Lookups walk the whole component tree, menu popups included. Cells are
 * added by clicking tool bar buttons and taking the newly appended root, while wires are inserted
 * straight into the layout cache. waitFor polls conditions that the simulation or a dialog makes
 * true later.
 */
package manas;

import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import manas.GGates.GEdge;
import manas.GGates.GLed;
import manas.gui.DesignFrame;
import manas.gui.DesignPanel;

import org.jgraph.graph.GraphConstants;

/** Drives the designer the way its user does: the frame, its menus, tool bar, canvas and dialogs. */
public class Gui {

	public final DesignFrame frame;
	public final DesignPanel graph;

	public Gui() throws Exception {
		frame = call(() -> {
			DesignFrame f = new DesignFrame("Digimod");
			f.setSize(1200, 800);
			f.setVisible(true);
			return f;
		});
		// The empty text matches the first DesignPanel found in the frame, whatever its name.
		graph = find(frame, DesignPanel.class, "");
	}

	/**
	 * An exception thrown by the task is caught on the event thread and rethrown on the caller's
	 * thread, so the test fails with the task's own exception. Errors such as failed assertions
	 * are not caught here and reach invokeAndWait.
	 */
	public static <T> T call(Callable<T> task) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> failure = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(task.call());
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null)
			throw failure.get();
		return result.get();
	}

	public static void run(Runnable task) throws Exception {
		call(() -> {
			task.run();
			return null;
		});
	}

	/**
	 * Polls every 50 ms, so 3000 ms allows about 60 checks. When the deadline passes with the
	 * condition still false, the assertion fails and names what was awaited.
	 */
	public static void waitFor(String what, BooleanSupplier condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	/** The first component of the type whose text (for buttons) or name contains the text. */
	public static <T extends Component> T find(Container root, Class<T> type, String text) {
		// A non-empty text matches only buttons whose text equals it exactly, so with a text set
		// any other component kind is skipped.
		for (Component c : all(root))
			if (type.isInstance(c) && (text.isEmpty()
					|| c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())))
				return type.cast(c);
		return null;
	}

	/**
	 * Depth first, parents before children. A JMenu keeps its items in its popup menu, not among
	 * its children, so the popup is walked explicitly; without that step menu items would never be
	 * found.
	 */
	static List<Component> all(Container root) {
		List<Component> list = new ArrayList<>();
		for (Component c : root.getComponents()) {
			list.add(c);
			if (c instanceof JMenu)
				list.addAll(all(((JMenu) c).getPopupMenu()));
			if (c instanceof Container)
				list.addAll(all((Container) c));
		}
		return list;
	}

	/**
	 * Matches on the class of the button's action, so a tool bar button is found without relying
	 * on its icon or text.
	 */
	public JButton toolButton(Class<?> actionType) {
		for (Component c : all(frame.getContentPane()))
			if (c instanceof JButton && actionType.isInstance(((JButton) c).getAction()))
				return (JButton) c;
		return null;
	}

	/**
	 * Returns null when no menu has exactly that title.
	 */
	public AbstractButton menuItem(String menu, String item) {
		JMenuBar bar = frame.getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++)
			if (bar.getMenu(i).getText().equals(menu))
				return find(bar.getMenu(i).getPopupMenu(), AbstractButton.class, item);
		return null;
	}

	public void click(AbstractButton button) throws Exception {
		run(button::doClick);
	}

	/** Clicks the button, answers the file chooser it shows with the file, and waits till done. */
	public static void chooseFile(AbstractButton button, File file) throws Exception {
		// The click goes through invokeLater, not call, because the action blocks in the modal
		// chooser. The test thread finds the showing chooser, approves the file on the event
		// thread, and then waits until doClick has returned, that is, until the action has
		// finished its work.
		AtomicReference<Boolean> done = new AtomicReference<>(false);
		SwingUtilities.invokeLater(() -> {
			button.doClick();
			done.set(true);
		});
		AtomicReference<JFileChooser> chooser = new AtomicReference<>();
		waitFor("a file chooser", () -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && find(w, JFileChooser.class, "") != null)
					chooser.set(find(w, JFileChooser.class, ""));
			return chooser.get() != null;
		}, 10000);
		run(() -> {
			chooser.get().setSelectedFile(file);
			chooser.get().approveSelection();
		});
		waitFor("the action", done::get, 20000);
	}

	/** The cell that the click on the tool bar button put into the graph. */
	public Object add(Class<?> actionType, double x, double y) throws Exception {
		// The new cell is taken as the root at the old count, which holds only if the click
		// appends exactly one root at the end. With two roots before, the new cell is at index 2.
		int before = graph.getModel().getRootCount();
		click(toolButton(actionType));
		Object cell = graph.getModel().getRootAt(before);
		moveTo(cell, x, y);
		return cell;
	}

	public void moveTo(Object cell, double x, double y) throws Exception {
		run(() -> {
			Rectangle2D b = graph.getCellBounds(cell);
			// edit takes a map from each cell to its changed attributes. Width and height are
			// kept, so only the position moves: a 40 by 30 cell sent to 100,100 gets bounds
			// 100,100,40,30.
			Map<Object, Object> attributes = new Hashtable<>();
			GraphConstants.setBounds(attributes, new Rectangle2D.Double(x, y, b.getWidth(), b.getHeight()));
			Map<Object, Object> nested = new Hashtable<>();
			nested.put(cell, attributes);
			graph.getGraphLayoutCache().edit(nested, null, null, null);
		});
	}

	/**
	 * Ports are the cell's children in order. The tests use 0 and 1 as a two-input gate's inputs
	 * and 2 as its output.
	 */
	public Object port(Object cell, int index) {
		return graph.getModel().getChild(cell, index);
	}

	/** Joins two ports as the canvas does, with a GEdge. */
	public GEdge wire(Object source, Object target) throws Exception {
		return call(() -> {
			GEdge edge = new GEdge();
			edge.setSource(source);
			edge.setTarget(target);
			graph.getGraphLayoutCache().insert(edge);
			return edge;
		});
	}

	public Point centre(Object cell) {
		Rectangle2D b = graph.getGraphLayoutCache().getMapping(cell, false).getBounds();
		return new Point((int) b.getCenterX(), (int) b.getCenterY());
	}

	public void mouse(int id, Point p, int clicks) throws Exception {
		// A click carries no button-down mask. Press, drag and release events carry
		// BUTTON1_DOWN_MASK, as a held button would.
		run(() -> graph.dispatchEvent(new MouseEvent(graph, id, System.currentTimeMillis(),
				id == MouseEvent.MOUSE_CLICKED ? 0 : MouseEvent.BUTTON1_DOWN_MASK, p.x, p.y, clicks, false,
				MouseEvent.BUTTON1)));
	}

	public void doubleClick(Object cell) throws Exception {
		mouse(MouseEvent.MOUSE_CLICKED, centre(cell), 2);
	}

	/** The colour that the canvas paints just inside the cell's top left corner. */
	public Color shown(Object cell) throws Exception {
		return call(() -> {
			// Paints the whole canvas offscreen and samples the pixel 3 right and 3 down from the
			// cell's top left corner, so it reads inside the cell rather than its edge.
			BufferedImage image = new BufferedImage(graph.getWidth(), graph.getHeight(), BufferedImage.TYPE_INT_RGB);
			graph.paint(image.getGraphics());
			Rectangle2D b = graph.getCellBounds(cell);
			return new Color(image.getRGB((int) b.getX() + 3, (int) b.getY() + 3));
		});
	}

	public static boolean isOn(GLed led) {
		// Reads the LED's state from its icon's description, which must end with the on image's
		// file name.
		return ((ImageIcon) GraphConstants.getIcon(led.getAttributes())).getDescription().endsWith("led1.gif");
	}

	public static String iconName(Object icon) {
		// Keeps only the last path segment of the description: a description ending in
		// /nandgate.gif gives nandgate.gif.
		return new File(((ImageIcon) icon).getDescription()).getName();
	}
}
