/*
 * Stand-in for the game framework's graphics module: Java2D drawing onto an off-screen canvas
 * that c_App shows in its window. Colours are 0..255, alpha 0..1, rotation in degrees
 * (counter-clockwise on screen). Images are read from the classpath under data/.
 */
package com.RenveRex.SheepGoesRight;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

class bb_graphics{
	static BufferedImage g_canvas;
	static Graphics2D g_gc;
	static float g_red=255.0f;
	static float g_green=255.0f;
	static float g_blue=255.0f;
	static float g_alpha=1.0f;

	static{
		g_SetCanvas(new BufferedImage(960,640,BufferedImage.TYPE_INT_RGB));
	}

	static void g_SetCanvas(BufferedImage t_canvas){
		g_canvas=t_canvas;
		g_gc=t_canvas.createGraphics();
		g_gc.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		g_Apply();
	}
	static float g_Clamp(float t_v,float t_max){
		return t_v<0.0f ? 0.0f : (t_v>t_max ? t_max : t_v);
	}
	static void g_Apply(){
		g_gc.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_Clamp(g_alpha,1.0f)));
		g_gc.setColor(new Color(g_Clamp(g_red,255.0f)/255.0f,g_Clamp(g_green,255.0f)/255.0f,g_Clamp(g_blue,255.0f)/255.0f));
	}
	public static int g_DeviceWidth(){
		return g_canvas.getWidth();
	}
	public static int g_DeviceHeight(){
		return g_canvas.getHeight();
	}
	public static int g_Cls(float t_r,float t_g,float t_b){
		g_gc.setComposite(AlphaComposite.Src);
		g_gc.setColor(new Color(g_Clamp(t_r,255.0f)/255.0f,g_Clamp(t_g,255.0f)/255.0f,g_Clamp(t_b,255.0f)/255.0f));
		g_gc.fillRect(0,0,g_canvas.getWidth(),g_canvas.getHeight());
		g_Apply();
		return 0;
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_red=t_r;
		g_green=t_g;
		g_blue=t_b;
		g_Apply();
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_alpha=t_alpha;
		g_Apply();
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_gc.fill(new Rectangle2D.Float(Math.min(t_x,t_x+t_w),Math.min(t_y,t_y+t_h),Math.abs(t_w),Math.abs(t_h)));
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_gc.draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		return 0;
	}
	/** Centre and radii. */
	public static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		float t_rx=Math.abs(t_xr);
		float t_ry=Math.abs(t_yr);
		g_gc.fill(new Ellipse2D.Float(t_x-t_rx,t_y-t_ry,t_rx*2.0f,t_ry*2.0f));
		return 0;
	}
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		return g_DrawImage2(t_image,t_x,t_y,0.0f,1.0f,1.0f,t_frame);
	}
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		// A null image or a frame out of range draws nothing in this stub, where the framework's
		// own DrawImage fails on it.
		if(t_image==null || t_frame<0 || t_frame>=t_image.m_frames.length || t_image.m_frames[t_frame]==null){
			return 0;
		}
		AffineTransform t_at=new AffineTransform();
		t_at.translate(t_x,t_y);
		t_at.rotate(-Math.toRadians(t_rotation));
		t_at.scale(t_scaleX,t_scaleY);
		t_at.translate(-t_image.m_handleX,-t_image.m_handleY);
		g_gc.drawImage(t_image.m_frames[t_frame],t_at,null);
		return 0;
	}
	/**
	 * Frames are cut left to right, row after row, from data/path. Flag 1 puts the handle in the
	 * middle of a frame. A missing file gives null.
	 */
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		BufferedImage t_picture;
		try(InputStream t_in=bb_graphics.class.getClassLoader().getResourceAsStream("data/"+t_path)){
			if(t_in==null){
				return null;
			}
			t_picture=ImageIO.read(t_in);
		}catch(IOException e){
			return null;
		}
		if(t_picture==null){
			return null;
		}
		c_Image t_image=new c_Image();
		t_image.m_frames=new BufferedImage[t_frameCount];
		int t_columns=Math.max(1,t_picture.getWidth()/t_frameWidth);
		for(int t_f=0;t_f<t_frameCount;t_f++){
			int t_fx=(t_f%t_columns)*t_frameWidth;
			int t_fy=(t_f/t_columns)*t_frameHeight;
			if(t_fx+t_frameWidth<=t_picture.getWidth() && t_fy+t_frameHeight<=t_picture.getHeight()){
				t_image.m_frames[t_f]=t_picture.getSubimage(t_fx,t_fy,t_frameWidth,t_frameHeight);
			}
		}
		if((t_flags&1)!=0){
			t_image.m_handleX=t_frameWidth/2.0f;
			t_image.m_handleY=t_frameHeight/2.0f;
		}
		return t_image;
	}
	/** ARGB pixels of the canvas; a pitch of 0 means the width. */
	public static int g_ReadPixels(int[] t_pixels,int t_x,int t_y,int t_w,int t_h,int t_offset,int t_pitch){
		if(t_pitch==0){
			t_pitch=t_w;
		}
		for(int t_row=0;t_row<t_h;t_row++){
			for(int t_col=0;t_col<t_w;t_col++){
				t_pixels[t_offset+t_row*t_pitch+t_col]=g_canvas.getRGB(t_x+t_col,t_y+t_row);
			}
		}
		return 0;
	}
}
