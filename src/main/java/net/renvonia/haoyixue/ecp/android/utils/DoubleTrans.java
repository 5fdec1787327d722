/*
 * Turns a double into text, dropping the trailing ".0" when it holds a whole number; main prints
 * one case of each kind.
 */
package net.renvonia.haoyixue.ecp.android.utils;

/**
 * 把整数值的double去掉末尾的.0
 */
public class DoubleTrans {
    /**
     * 如果是小数，直接返回；如果是整数，返回不带".0"的整数
     * @param d
     * @return String
     */
    public static String doubleTrans(double d){
        // Only a whole value gives a zero difference, so 3.0 prints "3" through the long cast
        // while 3.1 prints "3.1".
        if(Math.round(d)-d ==0){
            return String.valueOf((long)d);
        }
        return String.valueOf(d);
    }

    public static void main(String[] args) {
        double d1 = 3.0;
        double d2 = 3.1;
        System.out.println(doubleTrans(d1));
        System.out.println(doubleTrans(d2));

    }
}
