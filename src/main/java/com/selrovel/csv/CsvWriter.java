/*
 * Turns a list of PWM objects into CSV rows for CsvFileWriter. Each object becomes one row holding
 * r, g, b, w and a as text, in that order. The output file name is passed through unchanged.
 */
package com.selrovel.csv;

import com.selrovel.entity.PWM;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟写入CSV 文件
 */
public class CsvWriter extends CsvFileWriter {

    private List<PWM> pwmList;
    private String fileName;

    public CsvWriter(List<PWM> pwm, String fileName) {
        pwmList = pwm;
        this.fileName = fileName;
    }

    @Override
    List<String[]> getCsvContent() {
        List<String[]> list = new ArrayList<>();

        // A null list gives no rows, so execute still creates the file but leaves it empty.
        if (pwmList != null) {
            for (PWM pwm : pwmList) {
                list.add(writeContent(pwm));
            }
        }
        return list;
    }

    /**
     * 写入要生成的CSV 的表头
     */
    private String[] writeTitle() {
        String[] title = new String[]{"账户", "姓名", "电话", "地址", "性别"};
        return title;
    }

    /**
     * 需要写入的内容格式化
     */
    private String[] writeContent(PWM pwm) {
        // This column order matches the cell order CsvReader parses, so a file written here can be
        // read back into PWM objects.
        String[] content = new String[]{
                String.valueOf(pwm.r), String.valueOf(pwm.g), String.valueOf(pwm.b),
                String.valueOf(pwm.w), String.valueOf(pwm.a)
        };
        return content;
    }

    @Override
    String getCsvFileName() {
        return fileName;
    }

}
