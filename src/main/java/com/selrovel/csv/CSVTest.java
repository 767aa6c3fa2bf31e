/*
 * Builds 100 PWM objects and writes them through CsvWriter as a 100-row CSV file named "test".
 */
package com.selrovel.csv;

import com.selrovel.entity.PWM;

import java.util.ArrayList;
import java.util.List;

public class CSVTest {
    public static void main(String[] args) {
        List<PWM> list = new ArrayList<>();
        PWM pwm;
        for (int i = 0; i < 100; i++) {
            pwm = new PWM();
            // Each of the five fields gets the loop index, so every column of row i holds the same
            // value i.
            pwm.r = i;
            pwm.g = i;
            pwm.b = i;
            pwm.w = i;
            pwm.a = i;
            list.add(pwm);
        }
        CsvWriter csvWriter = new CsvWriter(list, "test");
        csvWriter.execute();
    }
}
