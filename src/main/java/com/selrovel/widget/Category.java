/*
 * Holds one list entry built by one of three constructors: a big id, item id and title; a title
 * with section, num, row, R, G, B, x and y; or an item id, title and title flag. Fields a
 * constructor leaves unset keep Java defaults of 0, null or false. The selection flag starts false
 * and changes only through setSelect.
 */
package com.selrovel.widget;

public class Category {
	private boolean isTitle = false;
	private boolean isSelect = false;
	private int bigId;
	private int t_id;
	public String x;
	public String y;
	public  int section;
	public  int  num;
	public  int row;
	public int R;
	public int G;
	public int B;

	public int getBigId() {
		return bigId;
	}

	public void setBigId(int bigId) {
		this.bigId = bigId;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public int mTitle;


	public Category(int b_id,int id,int title)
	{
		bigId = b_id;
		t_id=id;
		mTitle=title;
	}
	public Category(int title,int section,int num,int row,int r,int g,int b,String x,String y)
	{
		mTitle=title;
		this.section= section;
		this.num=num;
		this.row=row;
		R=r;
		G=g;
		B=b;
		this.x=x;
		this.y=y;
	}
	public Category(int id, int title, boolean isT) {
		t_id = id;
		mTitle = title;
		isTitle = isT;
	}

	public boolean isTitle() {
		return isTitle;
	}

	public void setIsTitle(boolean isT) {
		this.isTitle = isT;
	}

	public void setT_id(int id)
	{
	 t_id=id;
	}

	public int getT_id() {
		return t_id;
	}
}
