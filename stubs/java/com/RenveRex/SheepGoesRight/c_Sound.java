/*
 * Stand-in for the game framework's sound: the bytes of a loaded sound file.
 */
package com.RenveRex.SheepGoesRight;

class c_Sound{
	String m_path;
	byte[] m_data;
}
