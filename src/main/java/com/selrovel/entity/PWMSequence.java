/*
 * Keeps a named, ordered list of PWM entries and offers add, remove, update and read access to it.
 */
package com.selrovel.entity;

import java.util.ArrayList;

public class PWMSequence {

    public String name;
    public long id;
    protected ArrayList<PWM> mPWMList = new ArrayList<>();

    public final static int MAX_COUNT = 1000;

    public PWMSequence() {
    }

    public boolean addPWM(int position, PWM pwm) {
        // Once the list holds MAX_COUNT entries, this insert is refused and returns false. A
        // position outside 0 to size throws from ArrayList.
        if (mPWMList.size() >= MAX_COUNT) {
            return false;
        }

        mPWMList.add(position, pwm);
        return true;
    }

    public void addPWM(PWM pwm) {
        mPWMList.add(pwm);
    }

    public boolean removePWM(PWM pwm) {
        // PWM does not override equals, so this removes only this exact instance, not an entry
        // with equal values.
        return mPWMList.remove(pwm);
    }

    public void updatePWM(int position, PWM pwm) {
        mPWMList.set(position, pwm);
    }

    public ArrayList<PWM> getPWMList() {
        // Returns the live list, so changes the caller makes to it change this sequence directly.
        return mPWMList;
    }

    public boolean isEmpty() {
        return mPWMList == null || mPWMList.size() == 0;
    }
}
