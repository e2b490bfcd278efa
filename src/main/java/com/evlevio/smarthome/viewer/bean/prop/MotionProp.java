/*
 * Groups per-type detection settings for motion, human, face, e-bike and fence into one object
 * whose field names serve as Gson's JSON keys. Each nested bean stores its values as strings and
 * fills defaults in its no-arg constructor. On read, numbers parse with a fallback, and status and
 * trace read true only for "1". The legacy constructor brings data over through a JSON round trip.
 * Any part that is never set stays null, so its getter returns null.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;
import com.google.gson.Gson;
import com.torrelia.framwork.bean.prop.MotionPropOld;

public class MotionProp {
    private EBikeBean EBike;
    private FaceBean Face;
    private FenceProp Fence;
    private HumanBean Human;
    private MotionProp.MotionBean Motion;

    /**
     * Leaves every part null; Gson deserialization or the setters can fill them in later.
     */
    public MotionProp() {
    }

    /**
     * Converts the legacy form: Motion, Human and EBike are carried over field by field (the two
     * forms share their JSON keys), while Face and Fence stay null. A null argument leaves all
     * parts null.
     */
    public MotionProp(MotionPropOld old) {
        // A null old object skips the whole block, so no part is created.
        if (old != null) {
            Gson gson = new Gson();
            // Serializing the old part and parsing it back copies each field whose key matches a
            // MotionBean field. Gson builds the target through its no-arg constructor, so keys
            // missing from the JSON keep defaults such as Interval "30". That includes fields the
            // old part held as null, because Gson omits null fields by default. If old.getMotion()
            // returns null, toJson gives "null" and fromJson returns null, so Motion stays null.
            Motion = gson.fromJson(gson.toJson(old.getMotion()), MotionBean.class);
            // Human and EBike go through the same round trip one at a time, so a null part in the
            // old object leaves only its own counterpart null.
            Human = gson.fromJson(gson.toJson(old.getHuman()), HumanBean.class);
            EBike = gson.fromJson(gson.toJson(old.getEBike()), EBikeBean.class);
        }
    }

    public MotionProp.EBikeBean getEBike() {
        return this.EBike;
    }

    public MotionProp.FaceBean getFace() {
        return this.Face;
    }

    /**
     * Returns the stored FenceProp instance itself, so changes made to it show in this object.
     */
    public FenceProp getFence() {
        return this.Fence;
    }

    public MotionProp.HumanBean getHuman() {
        return this.Human;
    }

    public MotionProp.MotionBean getMotion() {
        return this.Motion;
    }

    public void setEBike(MotionProp.EBikeBean EBike) {
        this.EBike = EBike;
    }

    public void setFace(MotionProp.FaceBean Face) {
        this.Face = Face;
    }

    public void setFence(FenceProp Fence) {
        this.Fence = Fence;
    }

    public void setHuman(MotionProp.HumanBean Human) {
        this.Human = Human;
    }

    public void setMotion(MotionProp.MotionBean Motion) {
        this.Motion = Motion;
    }

    /**
     * Nested e-bike settings with the same fields, defaults and conversions as EBikeNBean, used as
     * this class's EBike part.
     */
    public static class EBikeBean {
        private String Sensitive;
        private String Status;

        public EBikeBean() {
            this.Sensitive = String.valueOf(Sensitivity.LOW.intValue());
            this.Status = "0";
        }

        /**
         * Returns Sensitivity.LOW when Sensitive is null or not a number, after printing the stack
         * trace.
         */
        public int getSensitive() {
            int v = Sensitivity.LOW.intValue();

            try {
                v = Integer.parseInt(this.Sensitive);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return v;
        }

        /**
         * Only the exact text "1" reads as on; "0", "true" or any other text reads as off.
         */
        public boolean getStatus() {
            return this.Status.equals("1");
        }

        public void setSensitive(int Sensitive) {
            this.Sensitive = String.valueOf(Sensitive);
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }
    }

    /**
     * Face settings with their own Trace field; they match FaceNBean plus the trace methods of
     * FaceTraceBean.
     */
    public static class FaceBean {
        private String ActiveTime;
        private String Sensitive;
        private String Status;
        private String Trace;
        private String Interval;
        private String DiscernFlag;

        /**
         * Trace and DiscernFlag start empty, so getTrace returns false and getDiscernFlag falls
         * back to 0 until they are set.
         */
        public FaceBean() {
            this.Sensitive = String.valueOf(Sensitivity.LOW.intValue());
            this.Status = "0";
            this.Trace = "";
            this.Interval = "30";
            this.DiscernFlag = "";
        }

        public int getActiveTime() {
            int v = 0;

            try {
                v = Integer.parseInt(this.ActiveTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return v;
        }

        public int getDiscernFlag() {
            int v = 0;

            try {
                v = Integer.parseInt(this.DiscernFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return v;
        }

        public int getSensitive() {
            int v = Sensitivity.LOW.intValue();

            try {
                v = Integer.parseInt(this.Sensitive);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return v;
        }

        /**
         * Returns Interval as stored text, while MotionBean parses its Interval to an int.
         */
        public String getInterval() {
            return this.Interval;
        }

        public boolean getStatus() {
            return this.Status.equals("1");
        }

        /**
         * Compares with "1", so the empty default reads as false.
         */
        public boolean getTrace() {
            return this.Trace.equals("1");
        }

        public void setActiveTime(int ActiveTime) {
            this.ActiveTime = String.valueOf(ActiveTime);
        }

        public void setDiscernFlag(int DiscernFlag) {
            this.DiscernFlag = String.valueOf(DiscernFlag);
        }

        public void setInterval(int Interval) {
            this.Interval = String.valueOf(Interval);
        }

        public void setSensitive(int Sensitive) {
            this.Sensitive = String.valueOf(Sensitive);
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public void setTrace(String Trace) {
            this.Trace = Trace;
        }
    }

    /**
     * Human settings that mirror HumanNBean plus the trace methods of HumanTraceBean, except that
     * Trace starts empty here rather than "0".
     */
    public static class HumanBean {
        private String ActiveTime;
        private String Sensitive;
        private String Status;
        private String Trace;
        private String Interval;

        public HumanBean() {
            this.Sensitive = String.valueOf(Sensitivity.LOW.intValue());
            this.Status = "0";
            this.Trace = "";
            this.Interval = "30";
        }

        /**
         * Returns 0 while ActiveTime is still null, since the constructor sets no default for it.
         */
        public int getActiveTime() {
            int v = 0;

            try {
                v = Integer.parseInt(this.ActiveTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return v;
        }

        public int getSensitive() {
            int v = Sensitivity.LOW.intValue();

            try {
                v = Integer.parseInt(this.Sensitive);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return v;
        }

        /**
         * Returns the raw Trace text, empty by default, for callers that need more than the
         * boolean from getTrace.
         */
        public String getHumanTrace() {
            return this.Trace;
        }

        public String getInterval() {
            return this.Interval;
        }

        public boolean getStatus() {
            return this.Status.equals("1");
        }

        public boolean getTrace() {
            return this.Trace.equals("1");
        }

        public void setActiveTime(int ActiveTime) {
            this.ActiveTime = String.valueOf(ActiveTime);
        }

        public void setInterval(int Interval) {
            this.Interval = String.valueOf(Interval);
        }

        public void setSensitive(int Sensitive) {
            this.Sensitive = String.valueOf(Sensitive);
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public void setTrace(String Trace) {
            this.Trace = Trace;
        }
    }

    /**
     * Motion settings; this is the only nested bean whose Interval getter parses to an int.
     */
    public static class MotionBean {
        private String ActiveTime;
        private String Sensitive;
        private String Status;
        private String Trace;
        private String Interval;

        /**
         * Same defaults as MotionNBean, except for Trace, which starts empty here.
         */
        public MotionBean() {
            this.Sensitive = String.valueOf(Sensitivity.LOW.intValue());
            this.Status = "0";
            this.Trace = "";
            this.Interval = "30";
        }

        public int getActiveTime() {
            int v = 0;

            try {
                v = Integer.parseInt(this.ActiveTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return v;
        }

        /**
         * Example: Interval "45" returns 45, while "abc" prints a stack trace and returns 30, the
         * same as the constructor default.
         */
        public int getInterval() {
            int v = 30;

            try {
                v = Integer.parseInt(this.Interval);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return v;
        }

        public int getSensitive() {
            int v = Sensitivity.LOW.intValue();

            try {
                v = Integer.parseInt(this.Sensitive);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return v;
        }

        /**
         * Returns Trace as stored, while getTrace reduces it to a boolean.
         */
        public String getMotionTrace() {
            return this.Trace;
        }

        public boolean getStatus() {
            return this.Status.equals("1");
        }

        public boolean getTrace() {
            return this.Trace.equals("1");
        }

        public void setActiveTime(int ActiveTime) {
            this.ActiveTime = String.valueOf(ActiveTime);
        }

        public void setInterval(int Interval) {
            this.Interval = String.valueOf(Interval);
        }

        public void setSensitive(int Sensitive) {
            this.Sensitive = String.valueOf(Sensitive);
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public void setTrace(String Trace) {
            this.Trace = Trace;
        }
    }
}
