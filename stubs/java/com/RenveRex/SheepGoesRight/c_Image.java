/*
 * Stand-in for the game framework's image: the frames cut from one picture, and the handle
 * (the point drawn at the given position).
 */
package com.RenveRex.SheepGoesRight;

import java.awt.image.BufferedImage;

class c_Image{
	BufferedImage[] m_frames;
	float m_handleX;
	float m_handleY;
}
