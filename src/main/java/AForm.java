/*
 * Scrollable text screen for a fixed 240x400 display. setMessage word-wraps a message into lineStr
 * rows, and paint draws the rows that fit, starting at startLine, over a background image with
 * arrows, a back button, the shared ad and two command labels. paint stores the first row it could
 * not fit in lineEnd. keyPressed and pointerPressed compare lineEnd with endLine to decide whether
 * scrolling down is allowed, so scrolling depends on the last paint. The two stored commands reach
 * the parent listener from keyPressed.
 */
import torvozo.Torvozo;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AForm extends Canvas implements Torvozo.Callback{

String 			defaultStr ="No Data ";
String 			title;
String 			lineStr[] = new String[5];
int 			lineCount;
int 			startLine ;
int 			endLine;
int 			lineEnd;
int 			curIndex;
int 			width;
int 			height;
int 			strHeight;
int 			tickerHeight;
int 			spaceHeight =6;
int 			endCount;
int 			backColor[] = {255,255,255};
int 			foreColor[] = {255,255,255};
private final 	Font fontUnderlined =	Font.getFont(Font.FACE_SYSTEM,Font.STYLE_UNDERLINED,Font.SIZE_MEDIUM);
Font 			font =	Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);
Command 		leftCommand;
Command 		rightCommand;
CommandListener parent;
Image 			backImg;
Image 			upArrow;
Image 			downArrow;
Image 			backButton;
BallBalancing 	midlet;


	public AForm(CommandListener parent,String titleText,BallBalancing main)
	{	
		midlet=main;
		title	= titleText;
		// Size is fixed here rather than read from the canvas; both wrapping in setMessage and the
		// row limit in paint use these values.
		width	=	240;
		height	=	400;
		strHeight	= font.getHeight()+spaceHeight;
		this.parent	= parent;
		setFullScreenMode(true);
		// A failed load leaves backImg null, which makes paint fill the background with backColor
		// instead of drawing images.
		try{
			backImg	= Image.createImage("/help-&-about-bg.png");
			backButton= Image.createImage("/button1.png"); 
			}catch(Exception e){}
		try {
			upArrow = Image.createImage("/Up-arrow.png");
			downArrow = Image.createImage("/Down-arrow.png");
		} catch (IOException e) {
		}
	   }

	public void callRepaint(int x, int y, int width, int height) {
		repaint(x, y, width, height);
	}
	public  void	setCommandListener(CommandListener cmd)
		{

		}

	public	void	setTitle(String newTitle)
		{
			title	=	newTitle;
		}
	public void paint(Graphics g)
	{
		int anchor	=	Graphics.LEFT|Graphics.TOP;
		
		int currentY	=	0;
		g.setFont(font);
		if(backImg == null)
		{
			g.setColor(backColor[0],backColor[1],backColor[2]);
			g.fillRect(0,currentY, width, height);
		}
		else
		{
				g.drawImage(backImg, 0, 0, anchor);
				g.drawImage(backButton, 210,370, anchor);
		}
		BallBalancing.torvozo.paintAd(g);
		g.drawImage(upArrow, 140, 375, 0);
		g.drawImage(downArrow, 80, 375, 0);
		
		g.setColor(255,255,255);
		if(title !=null)
		{
			g.setFont(fontUnderlined);
			VFont.drawString(g,title,(width -font.stringWidth(title))/2,currentY+(spaceHeight/2),anchor,VFont.RED_FONT);
			currentY	+= VFont.getHeight()+(spaceHeight/2);
		}
		
		currentY +=20;
		
	if(lineCount != 0)
	{
		
		g.setColor(255,255,255);
		int i = startLine;
		// Rows are drawn from startLine while the next row still ends above height-60 (340),
		// keeping the arrow and button strip clear. For example, with currentY at 40 and strHeight
		// 20, rows land at 40 through 300, and the loop stops at 320 because 340 is not below 340.
		for(;i< lineCount && (currentY+strHeight)< height-60; currentY += strHeight,i++)
		{
		System.out.println("aform"+lineStr[i]);		
			if(title=="HIGH SCORE")
			VFont.drawString(g, lineStr[i],getWidth()/2, currentY-7, 
					Graphics.TOP|Graphics.HCENTER, VFont.RED_FONT);
			else
			
			VFont.drawString(g, lineStr[i],20, currentY-7, 
					Graphics.TOP|Graphics.LEFT, VFont.RED_FONT);
		}
		// First row left undrawn; scrolling down is allowed only while endLine is greater than
		// this.
		lineEnd = i;
	}
	else
	{
		g.setColor(255,255,255);
		g.drawString(defaultStr,(width -font.stringWidth(defaultStr))/2,currentY+(spaceHeight/2),anchor);
	}
	
	g.setColor(0, 0, 0);
	if(leftCommand!=null)
	{
		// Labels are anchored to the bottom edge at height+1: the left one at x 0, the right one
		// ending at the right edge.
		VFont.drawString(g, leftCommand.getLabel(),0,height+1,
								Graphics.BOTTOM|Graphics.LEFT, VFont.RED_FONT);

	}
	if(rightCommand != null)
	{
		
			VFont.drawString(g, rightCommand.getLabel(),width-VFont
					.stringWidth(rightCommand.getLabel()),height+1,
									Graphics.BOTTOM|Graphics.LEFT, VFont.RED_FONT);
		
	}
}
	public void setBackgroundColor(int r, int g, int b)
	{
		backColor[0]	=	r;
		backColor[1]	=	g;
		backColor[2]	=	 b;
	}
	public void setForegroundColor(int r, int g, int b)
	{
		foreColor[0]	=	r;
		foreColor[1]	=	g;
		foreColor[2]	=	b;
	}
	
	public void addCommand(Command c,int pos)
	{
		if(pos ==0)
			leftCommand	=c;
		else
			rightCommand	=c;
	}
	public void setCommandListener(Command c,Displayable d)
	{
	}
	/**
	 * Word-wraps msg into lineStr and resets scrolling to the top. A word ends at a space or
	 * newline. It starts a new row when its width exceeds the room left minus a 20-pixel margin,
	 * and each placed word adds its width plus 10 to widthPos. For example, with widthPos 150 an
	 * 80-pixel word wraps, since 80 > 240-150-20 = 70.
	 */
	public void setMessage(String msg)
	{
		int i = 0;
		int count = 0;
		int widthPos = 0;
		int tempWidth = 0;
		startLine = 0;
		lineCount = 0;
		lineStr[lineCount] = "";
		// The appended space makes the last word end like the others, so the loop places it too.
		msg =msg + ' ';
		char[] strData =  msg.toCharArray();
		for(i=0; i<strData.length; i++)
		{
			if(strData[i] != ' ' && strData[i] != '\n')
			{
				count++;
				continue;
			}

				String temp= String.valueOf(strData,i-count,count);
				tempWidth	=	VFont.stringWidth(temp);
				// wrap to a new line when the word no longer fits
				if(tempWidth > width-widthPos-20)
				{

					widthPos =0;
					lineCount++;
					checkLength(lineCount);
					lineStr[lineCount] = "";
				}
				lineStr[lineCount] += temp + " ";
				widthPos += tempWidth + 10;
				if(strData[i] == '\n')
				{
					widthPos =0;
					lineCount++;
					checkLength(lineCount);
					lineStr[lineCount] = "";
				}	
				count = 0;
			}
			
	
		// lineCount is a row index during the loop; counting the last row turns it into the number
		// of rows, which endLine keeps for scrolling.
		if(widthPos >0)
			lineCount++;
		checkLength(lineCount);
		endLine = lineCount;
	}
	
	/**
	 * Grows lineStr by five slots when the row index reaches its length; for example, 5 slots at
	 * index 5 become 10. Callers call it before writing lineStr[lineCount].
	 */
	public void	checkLength(int lineCount)
	{
		if(lineCount == lineStr.length)
		{
			String[] temp = new String[lineStr.length+5];
			System.arraycopy(lineStr,0,temp,0,lineStr.length);
			lineStr	=	temp;
			System.gc();
		}
	}
	
	public void pointerPressed(int x, int y) {
	System.out.println("Info X"+x+"Info Y"+y);
// The ad sees every touch first; the screen regions are still checked afterwards.
BallBalancing.torvozo.adClicked(x, y);
		// This area, x 76 to 119 and y 361 to 399, surrounds the down arrow drawn at x 80 and
		// shows later rows.
		if (x > 75 && x < 120 && y > 360 && y < 400) {
			
			if (endLine > lineEnd) {
				startLine++;
			}
			
		}

		else if (x > 135 && x < 175 && y > 360 && y < 400) {

			if (startLine > 0) {
				startLine--;
			}

		}
		// Matches the back button drawn at 210,370; it releases the game screens before a new menu
		// is built.
		if(x>=202 && x<=240 && y>=366 && y<=400)
		{
		System.out.println("pointerX"+x+"pointerY"+y);
			midlet.stopgame();
			midlet.Menu();	
		}
		

		repaint();
	
	}
	
	
	public void keyPressed(int keyCode)
	{
		if(getGameAction(keyCode) == DOWN)
		{
			if(endLine >lineEnd)
			{
				startLine++;
			}
		}
		else if(getGameAction(keyCode) == UP)
		{
			if(startLine >0)
			{
				startLine--;
			}
		}
		else if(keyCode == -6)
		{
			if(leftCommand!=null)
				parent.commandAction(leftCommand,this);
		}
		else if(keyCode == -7)
		{
			if(rightCommand!=null)
				parent.commandAction(rightCommand,this);
		}
		repaint();
	}

	/**
	 * Returns the index of the first space in msg, or -1 if there is none.
	 */
	int getIndex(String msg)
	{
		for(int i=0;i<msg.length();i++)
		{
			if(msg.charAt(i) == ' ')
				return i;
		}
		return -1;
	}
	
	/**
	 * Registers for the shared ad object's down and up callbacks each time the screen is shown.
	 */
	public void showNotify() {
		BallBalancing.torvozo.registerForDown(this);
		BallBalancing.torvozo.registerForUP(this);
		repaint();
		
	}
}
