/*
 * Stand-in for the game framework's audio module. It keeps each channel's state (the sound
 * started on it, volume, rate, pan) and plays the sound through javax.sound where a sound device
 * exists; with none it plays nothing and fails nothing. Sounds are read from the classpath under
 * data/; a missing file gives null.
 */
package com.RenveRex.SheepGoesRight;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

class bb_audio{
	static final int g_CHANNELS=33;
	static final c_Sound[] g_playing=new c_Sound[g_CHANNELS];
	static final Clip[] g_clips=new Clip[g_CHANNELS];
	static final float[] g_volume=new float[g_CHANNELS];
	static final float[] g_rate=new float[g_CHANNELS];
	static final float[] g_pan=new float[g_CHANNELS];

	public static c_Sound g_LoadSound(String t_path){
		try(InputStream t_in=bb_audio.class.getClassLoader().getResourceAsStream("data/"+t_path)){
			if(t_in==null){
				return null;
			}
			c_Sound t_sound=new c_Sound();
			t_sound.m_path=t_path;
			t_sound.m_data=t_in.readAllBytes();
			return t_sound;
		}catch(IOException e){
			return null;
		}
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		g_StopChannel(t_channel);
		g_playing[t_channel]=t_sound;
		g_volume[t_channel]=1.0f;
		g_rate[t_channel]=1.0f;
		g_pan[t_channel]=0.0f;
		if(t_sound!=null){
			try{
				Clip t_clip=AudioSystem.getClip();
				t_clip.open(AudioSystem.getAudioInputStream(new ByteArrayInputStream(t_sound.m_data)));
				t_clip.addLineListener(e->{
					if(e.getType()==LineEvent.Type.STOP){
						e.getLine().close();
					}
				});
				t_clip.start();
				g_clips[t_channel]=t_clip;
			}catch(Exception|LinkageError e){
				g_clips[t_channel]=null;
			}
		}
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		g_playing[t_channel]=null;
		if(g_clips[t_channel]!=null){
			g_clips[t_channel].stop();
			g_clips[t_channel]=null;
		}
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g_volume[t_channel]=t_volume;
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		g_rate[t_channel]=t_rate;
		return 0;
	}
	public static int g_SetChannelPan(int t_channel,float t_pan){
		g_pan[t_channel]=t_pan;
		return 0;
	}
}
