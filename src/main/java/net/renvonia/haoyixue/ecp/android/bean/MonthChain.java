/*
 * Links month values into a doubly linked chain, where setNext also points the given node's pre
 * back at this node.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class MonthChain {

    private int currentMonth;
    private MonthChain pre;
    private MonthChain next;

    public MonthChain getPre() {
        return pre;
    }

    public void setPre(MonthChain pre) {
        this.pre = pre;
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    public MonthChain getNext() {
        return next;
    }

    /**
     * Passing null throws NullPointerException at next.setPre, whereas setPre alone links only one
     * direction.
     */
    public void setNext(MonthChain next) {
        this.next = next;
        next.setPre(this);
    }
}
