/*
 * Stand-in for the game framework's application class. p_Run opens a 960x640 window, calls
 * p_OnCreate once, then at the rate set by bb_app.g_SetUpdateRate calls p_OnUpdate and
 * p_OnRender; each render is drawn on bb_graphics' off-screen canvas and then shown in the
 * window. Losing the window's focus calls p_OnSuspend, regaining it p_OnResume. The close box is
 * reported as key 432. bb_std_lang.error ends the loop: exit code 0 for an empty message, 1 with
 * the message printed otherwise.
 */
package com.RenveRex.SheepGoesRight;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Builds the window on the Swing event thread via invokeAndWait, so its listeners exist before
 * p_OnCreate, then loops on the calling thread. Each frame is copied from bb_graphics.g_canvas
 * into an image the panel paints from, both sides locking that image. Focus reaches the loop
 * through an atomic flag, and each change gives one suspend or resume call. A running deadline
 * paces frames and restarts when one overruns, so missed frames are not made up.
 */
class c_App{
	static final int g_WIDTH=960;
	static final int g_HEIGHT=640;

	public c_App m_App_new(){
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}

	public final void p_Run(){
		BufferedImage t_shown=new BufferedImage(g_WIDTH,g_HEIGHT,BufferedImage.TYPE_INT_RGB);
		bb_graphics.g_SetCanvas(new BufferedImage(g_WIDTH,g_HEIGHT,BufferedImage.TYPE_INT_RGB));
		AtomicBoolean t_focused=new AtomicBoolean(true);
		JPanel t_panel=new JPanel(){
			@Override protected void paintComponent(Graphics t_g){
				synchronized(t_shown){
					t_g.drawImage(t_shown,0,0,null);
				}
			}
		};
		try{
			SwingUtilities.invokeAndWait(()->{
				JFrame t_frame=new JFrame("Sheep Goes Right");
				t_panel.setPreferredSize(new Dimension(g_WIDTH,g_HEIGHT));
				t_frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
				t_frame.setResizable(false);
				t_frame.add(t_panel);
				t_frame.pack();
				t_frame.setLocationRelativeTo(null);
				t_frame.setFocusTraversalKeysEnabled(false);
				KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(e->{
					if(e.getID()==KeyEvent.KEY_PRESSED || e.getID()==KeyEvent.KEY_RELEASED){
						bb_input.g_SetKey(bb_input.g_KeyCode(e.getKeyCode()),e.getID()==KeyEvent.KEY_PRESSED);
					}else if(e.getID()==KeyEvent.KEY_TYPED){
						bb_input.g_TypeChar(e.getKeyChar());
					}
					return false;
				});
				MouseAdapter t_mouse=new MouseAdapter(){
					void p_Button(MouseEvent e,boolean t_down){
						bb_input.g_MoveMouse(e.getX(),e.getY());
						int t_button=e.getButton()==MouseEvent.BUTTON3 ? 1 : (e.getButton()==MouseEvent.BUTTON2 ? 2 : 0);
						bb_input.g_SetMouse(t_button,t_down);
					}
					@Override public void mousePressed(MouseEvent e){
						p_Button(e,true);
					}
					@Override public void mouseReleased(MouseEvent e){
						p_Button(e,false);
					}
					@Override public void mouseMoved(MouseEvent e){
						bb_input.g_MoveMouse(e.getX(),e.getY());
					}
					@Override public void mouseDragged(MouseEvent e){
						bb_input.g_MoveMouse(e.getX(),e.getY());
					}
				};
				t_panel.addMouseListener(t_mouse);
				t_panel.addMouseMotionListener(t_mouse);
				t_frame.addWindowListener(new WindowAdapter(){
					@Override public void windowClosing(WindowEvent e){
						bb_input.g_SetKey(432,true);
					}
				});
				t_frame.addWindowFocusListener(new WindowAdapter(){
					@Override public void windowLostFocus(WindowEvent e){
						t_focused.set(false);
					}
					@Override public void windowGainedFocus(WindowEvent e){
						t_focused.set(true);
					}
				});
				t_frame.setVisible(true);
			});
			p_OnCreate();
			boolean t_suspended=false;
			long t_next=System.nanoTime();
			while(true){
				if(t_suspended==t_focused.get()){
					t_suspended=!t_suspended;
					if(t_suspended){
						p_OnSuspend();
					}else{
						p_OnResume();
					}
				}
				bb_input.g_BeginUpdate();
				p_OnUpdate();
				p_OnRender();
				synchronized(t_shown){
					t_shown.getGraphics().drawImage(bb_graphics.g_canvas,0,0,null);
				}
				t_panel.repaint();
				t_next+=1000000000L/Math.max(1,bb_app.g_updateRate);
				long t_wait=t_next-System.nanoTime();
				if(t_wait>0){
					Thread.sleep(t_wait/1000000L,(int)(t_wait%1000000L));
				}else{
					t_next=System.nanoTime();
				}
			}
		}catch(bb_std_lang.c_Error e){
			if(e.getMessage().isEmpty()){
				System.exit(0);
			}
			System.err.println(e.getMessage());
			System.exit(1);
		}catch(Throwable e){
			e.printStackTrace();
			System.exit(1);
		}
	}
}
