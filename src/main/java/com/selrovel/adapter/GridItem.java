package com.selrovel.adapter;

import java.io.Serializable;

/**
 * One gel of a gel table: its colour, its position in the table (id), its catalogue number
 * (c_id), its Chinese and English names, and whether it is selected.
 */
public class GridItem implements Serializable {
    private int r;
    private int g;
    private int b;
    private int id;
    private int c_id;
    private String c_name = "";
    private String e_name = "";
    public boolean select;

    public int getR() { return r; }
    public void setR(int r) { this.r = r; }
    public int getG() { return g; }
    public void setG(int g) { this.g = g; }
    public int getB() { return b; }
    public void setB(int b) { this.b = b; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getC_id() { return c_id; }
    public void setC_id(int c_id) { this.c_id = c_id; }
    public String getC_name() { return c_name; }
    public void setC_name(String c_name) { this.c_name = c_name; }
    public String getE_name() { return e_name; }
    public void setE_name(String e_name) { this.e_name = e_name; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
