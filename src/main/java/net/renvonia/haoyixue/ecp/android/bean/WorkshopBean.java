/*
 * Wraps one WorkshopArrange record holding two int keys, with accessors only; workshopArrange
 * stays null until set.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class WorkshopBean {

    private WorkshopArrange workshopArrange;

    public WorkshopArrange getWorkshopArrange() {
        return workshopArrange;
    }

    public void setWorkshopArrange(WorkshopArrange workshopArrange) {
        this.workshopArrange = workshopArrange;
    }

    /**
     * Static nested, so it can be created on its own; both keys read 0 when unset.
     */
    public static class WorkshopArrange {

        private int pk_workshop;
        private int pk_arrange;

        public int getPk_workshop() {
            return pk_workshop;
        }

        public void setPk_workshop(int pk_workshop) {
            this.pk_workshop = pk_workshop;
        }

        public int getPk_arrange() {
            return pk_arrange;
        }

        public void setPk_arrange(int pk_arrange) {
            this.pk_arrange = pk_arrange;
        }
    }
}
