/*
 * Reads PWM rows by parsing the first five cells of each CSV row with Float.valueOf into r, g, b,
 * w and a, in that order.
 */
package com.selrovel.csv;

import com.selrovel.entity.PWM;

public class CsvReader extends CsvFileReader {

    private String fileName;

    public CsvReader(String fileName) {
        this.fileName = fileName;
    }

    @Override
    protected Object readOneRow(String[] csvRow) {
        PWM pwm = new PWM();
        // A row with fewer than five cells, or a non-numeric cell, throws here, so execute returns
        // only the rows read before it.
        pwm.r = Float.valueOf(csvRow[0]);
        pwm.g = Float.valueOf(csvRow[1]);
        pwm.b = Float.valueOf(csvRow[2]);
        pwm.w = Float.valueOf(csvRow[3]);
        pwm.a = Float.valueOf(csvRow[4]);
        return pwm;
    }

    @Override
    protected String getFileName() {
       return fileName;
    }
}
