/*
 * Holds a protection-mode configuration and moves it between Android components as a Parcel. The
 * outer object has an int flag and three mode objects, HomeBean, AwayBean and RemovalBean. Each
 * mode object has the same six parts: MotionBean, HumanBean and FaceBean, each holding one status
 * int; push and buzzer flag ints; and a list of HubBean entries. Every Parcelable here writes its
 * fields in a fixed order in writeToParcel, and its Parcel constructor and readFromParcel read
 * them back in that same order. Writing nests down the tree: the outer object writes each mode,
 * and each mode writes its status beans and hub list.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Root of the tree; fields left unset stay at their Java defaults, so openFlag is 0 and the three
 * modes are null until set or read from a Parcel.
 */
public class ProtectionModeParam implements Parcelable {
    private int openFlag;
    /**
     * The three mode fields are separate classes with the same layout, so each is written with its
     * own class name and read back through its own CREATOR.
     */
    private HomeBean home;
    private AwayBean away;
    private RemovalBean removal;

    /**
     * Settings for one mode: three status beans, two int flags and the hub list, flattened in the
     * order motion, human, face, pushFlag, buzzerFlag, hubList.
     */
    public static class HomeBean implements Parcelable{
        private MotionBean motion;
        private HumanBean human;
        private FaceBean face;
        private int pushFlag;
        private int buzzerFlag;
        private List<HubBean> hubList;

        public HomeBean() {
        }

        /**
         * Must read in exactly the order writeToParcel writes; swapping two reads would shift
         * every later value, because a Parcel carries no field names.
         */
        protected HomeBean(Parcel in) {
            // readParcelable returns null when the writer stored a null, so a mode written without
            // a motion bean comes back with motion null, not an empty bean.
            motion = in.readParcelable(MotionBean.class.getClassLoader());
            human = in.readParcelable(HumanBean.class.getClassLoader());
            face = in.readParcelable(FaceBean.class.getClassLoader());
            pushFlag = in.readInt();
            buzzerFlag = in.readInt();
            // createTypedArrayList returns null when writeTypedList was given a null list, and a
            // new empty ArrayList when the list was empty, so null and empty survive the round
            // trip as different values.
            hubList = in.createTypedArrayList(HubBean.CREATOR);
        }

        /**
         * Lets Parcel.readParcelable rebuild a HomeBean from the class name that writeParcelable
         * stored ahead of its fields.
         */
        public static final Creator<HomeBean> CREATOR = new Creator<HomeBean>() {
            @Override
            public HomeBean createFromParcel(Parcel in) {
                return new HomeBean(in);
            }

            @Override
            public HomeBean[] newArray(int size) {
                return new HomeBean[size];
            }
        };

        /**
         * Fills an existing instance from a Parcel with the same reads and the same order as the
         * constructor, overwriting every field. Any change to the layout has to be made here, in
         * the constructor and in writeToParcel together.
         */
        public void readFromParcel(Parcel source) {
            motion = source.readParcelable(MotionBean.class.getClassLoader());
            human = source.readParcelable(HumanBean.class.getClassLoader());
            face = source.readParcelable(FaceBean.class.getClassLoader());
            pushFlag = source.readInt();
            buzzerFlag = source.readInt();
            hubList = source.createTypedArrayList(HubBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getBuzzerFlag() {
            return buzzerFlag;
        }

        public FaceBean getFace() {
            return face;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned list
         * also change this bean.
         */
        public List<HubBean> getHubList() {
            return hubList;
        }

        public HumanBean getHuman() {
            return human;
        }

        public MotionBean getMotion() {
            return motion;
        }

        public int getPushFlag() {
            return pushFlag;
        }

        public void setBuzzerFlag(int buzzerFlag) {
            this.buzzerFlag = buzzerFlag;
        }

        public void setFace(FaceBean face) {
            this.face = face;
        }

        public void setHubList(List<HubBean> hubList) {
            this.hubList = hubList;
        }

        public void setHuman(HumanBean human) {
            this.human = human;
        }

        public void setMotion(MotionBean motion) {
            this.motion = motion;
        }

        public void setPushFlag(int pushFlag) {
            this.pushFlag = pushFlag;
        }

        /**
         * The flags value i is passed on to each nested bean unchanged. A null status bean is
         * written as a null marker and read back as null.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeParcelable(this.motion,i);
            parcel.writeParcelable(this.human,i);
            parcel.writeParcelable(this.face,i);
            parcel.writeInt(this.pushFlag);
            parcel.writeInt(this.buzzerFlag);
            // A null hubList is written as a length of -1, which the reading side turns back into
            // null.
            parcel.writeTypedList(this.hubList);
        }
    }
    /**
     * Same fields, order and Parcel format as HomeBean. Because it is a distinct class,
     * writeParcelable stores its own class name, so a Parcel written from an AwayBean is rebuilt
     * only as an AwayBean.
     */
    public static class AwayBean implements Parcelable{
        private MotionBean motion;
        private HumanBean human;
        private FaceBean face;
        private int pushFlag;
        private int buzzerFlag;
        private List<HubBean> hubList;

        public AwayBean() {
        }

        protected AwayBean(Parcel in) {
            motion = in.readParcelable(MotionBean.class.getClassLoader());
            human = in.readParcelable(HumanBean.class.getClassLoader());
            face = in.readParcelable(FaceBean.class.getClassLoader());
            pushFlag = in.readInt();
            buzzerFlag = in.readInt();
            // Reads the hub list last, after the two flag ints, matching the write order at the
            // end of writeToParcel.
            hubList = in.createTypedArrayList(HubBean.CREATOR);
        }

        public static final Creator<AwayBean> CREATOR = new Creator<AwayBean>() {
            @Override
            public AwayBean createFromParcel(Parcel in) {
                return new AwayBean(in);
            }

            @Override
            public AwayBean[] newArray(int size) {
                return new AwayBean[size];
            }
        };

        /**
         * Overwrites this instance in place; the read order must stay in step with the constructor
         * and writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            motion = source.readParcelable(MotionBean.class.getClassLoader());
            human = source.readParcelable(HumanBean.class.getClassLoader());
            face = source.readParcelable(FaceBean.class.getClassLoader());
            pushFlag = source.readInt();
            buzzerFlag = source.readInt();
            hubList = source.createTypedArrayList(HubBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getBuzzerFlag() {
            return buzzerFlag;
        }

        public FaceBean getFace() {
            return face;
        }

        public List<HubBean> getHubList() {
            return hubList;
        }

        public HumanBean getHuman() {
            return human;
        }

        public MotionBean getMotion() {
            return motion;
        }

        public int getPushFlag() {
            return pushFlag;
        }

        public void setBuzzerFlag(int buzzerFlag) {
            this.buzzerFlag = buzzerFlag;
        }

        public void setFace(FaceBean face) {
            this.face = face;
        }

        public void setHubList(List<HubBean> hubList) {
            this.hubList = hubList;
        }

        public void setHuman(HumanBean human) {
            this.human = human;
        }

        public void setMotion(MotionBean motion) {
            this.motion = motion;
        }

        public void setPushFlag(int pushFlag) {
            this.pushFlag = pushFlag;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeParcelable(this.motion,i);
            parcel.writeParcelable(this.human,i);
            parcel.writeParcelable(this.face,i);
            parcel.writeInt(this.pushFlag);
            parcel.writeInt(this.buzzerFlag);
            parcel.writeTypedList(this.hubList);
        }
    }
    /**
     * Third mode with the same layout as HomeBean and AwayBean; its reads and writes are kept in
     * the same order as theirs.
     */
    public static class RemovalBean implements Parcelable{
        private MotionBean motion;
        private HumanBean human;
        private FaceBean face;
        private int pushFlag;
        private int buzzerFlag;
        private List<HubBean> hubList;

        public RemovalBean() {
        }

        protected RemovalBean(Parcel in) {
            motion = in.readParcelable(MotionBean.class.getClassLoader());
            human = in.readParcelable(HumanBean.class.getClassLoader());
            face = in.readParcelable(FaceBean.class.getClassLoader());
            pushFlag = in.readInt();
            buzzerFlag = in.readInt();
            hubList = in.createTypedArrayList(HubBean.CREATOR);
        }

        public static final Creator<RemovalBean> CREATOR = new Creator<RemovalBean>() {
            @Override
            public RemovalBean createFromParcel(Parcel in) {
                return new RemovalBean(in);
            }

            @Override
            public RemovalBean[] newArray(int size) {
                return new RemovalBean[size];
            }
        };

        /**
         * Same read sequence as the Parcel constructor, used to refill an existing object.
         */
        public void readFromParcel(Parcel source) {
            motion = source.readParcelable(MotionBean.class.getClassLoader());
            human = source.readParcelable(HumanBean.class.getClassLoader());
            face = source.readParcelable(FaceBean.class.getClassLoader());
            pushFlag = source.readInt();
            buzzerFlag = source.readInt();
            hubList = source.createTypedArrayList(HubBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }
        public int getBuzzerFlag() {
            return buzzerFlag;
        }

        public FaceBean getFace() {
            return face;
        }

        public List<HubBean> getHubList() {
            return hubList;
        }

        public HumanBean getHuman() {
            return human;
        }

        public MotionBean getMotion() {
            return motion;
        }

        public int getPushFlag() {
            return pushFlag;
        }

        public void setBuzzerFlag(int buzzerFlag) {
            this.buzzerFlag = buzzerFlag;
        }

        public void setFace(FaceBean face) {
            this.face = face;
        }

        public void setHubList(List<HubBean> hubList) {
            this.hubList = hubList;
        }

        public void setHuman(HumanBean human) {
            this.human = human;
        }

        public void setMotion(MotionBean motion) {
            this.motion = motion;
        }

        public void setPushFlag(int pushFlag) {
            this.pushFlag = pushFlag;
        }

        /**
         * Writes motion, human and face as nested Parcelables, then the two flags, then the typed
         * hub list.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeParcelable(this.motion,i);
            parcel.writeParcelable(this.human,i);
            parcel.writeParcelable(this.face,i);
            parcel.writeInt(this.pushFlag);
            parcel.writeInt(this.buzzerFlag);
            parcel.writeTypedList(this.hubList);
        }
    }
    public int getOpenFlag() {
        return openFlag;
    }

    public AwayBean getAway() {
        return away;
    }

    public HomeBean getHome() {
        return home;
    }

    public RemovalBean getRemoval() {
        return removal;
    }

    public void setAway(AwayBean away) {
        this.away = away;
    }

    public void setHome(HomeBean home) {
        this.home = home;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    public void setRemoval(RemovalBean removal) {
        this.removal = removal;
    }

    /**
     * Carries one status int; its Parcel form is that single int. HumanBean and MotionBean below
     * have the same layout.
     */
    public static class FaceBean implements Parcelable{
        private int status;
        public FaceBean() {
        }

        protected FaceBean(Parcel in) {
            status = in.readInt();
        }

        public static final Creator<FaceBean> CREATOR = new Creator<FaceBean>() {
            @Override
            public FaceBean createFromParcel(Parcel in) {
                return new FaceBean(in);
            }

            @Override
            public FaceBean[] newArray(int size) {
                return new FaceBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Refills status from the next int in the Parcel, as the constructor does.
         */
        public void readFromParcel(Parcel source) {
            status = source.readInt();
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(status);
        }
    }
    /**
     * One status int, written and read as a single int.
     */
    public static class HumanBean implements Parcelable{
        private int status;

        public HumanBean() {
        }

        protected HumanBean(Parcel in) {
            status = in.readInt();
        }

        public static final Creator<HumanBean> CREATOR = new Creator<HumanBean>() {
            @Override
            public HumanBean createFromParcel(Parcel in) {
                return new HumanBean(in);
            }

            @Override
            public HumanBean[] newArray(int size) {
                return new HumanBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public int getStatus() {
            return status;
        }

        public void readFromParcel(Parcel source) {
            status = source.readInt();
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(status);
        }
    }
    /**
     * One status int, written and read as a single int, like FaceBean and HumanBean.
     */
    public static class MotionBean implements Parcelable{
        private int status;

        public MotionBean() {
        }

        protected MotionBean(Parcel in) {
            status = in.readInt();
        }

        public static final Creator<MotionBean> CREATOR = new Creator<MotionBean>() {
            @Override
            public MotionBean createFromParcel(Parcel in) {
                return new MotionBean(in);
            }

            @Override
            public MotionBean[] newArray(int size) {
                return new MotionBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public int getStatus() {
            return status;
        }

        public void readFromParcel(Parcel source) {
            status = source.readInt();
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(status);
        }
    }
    /**
     * One hub entry in a mode's hub list; it is flattened as status, type, id, name and read back
     * by createTypedArrayList through this CREATOR.
     */
    public static class HubBean implements Parcelable{
        private int status;
        private int type;
        private long id;
        private String name;

        public HubBean() {
        }

        /**
         * Order is int, int, long, String; id is read as a 64-bit long, so reading it with readInt
         * would misplace the name that follows.
         */
        protected HubBean(Parcel in) {
            status = in.readInt();
            type = in.readInt();
            id = in.readLong();
            // readString gives back null if null was written, so a hub with no name keeps a null
            // name.
            name = in.readString();
        }

        public static final Creator<HubBean> CREATOR = new Creator<HubBean>() {
            @Override
            public HubBean createFromParcel(Parcel in) {
                return new HubBean(in);
            }

            @Override
            public HubBean[] newArray(int size) {
                return new HubBean[size];
            }
        };

        /**
         * Same four reads in the same order as the Parcel constructor.
         */
        public void readFromParcel(Parcel source) {
            status = source.readInt();
            type = source.readInt();
            id = source.readLong();
            name = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Entries in a typed list are written one after another with no class name, so this order
         * alone defines each entry's layout.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(status);
            dest.writeInt(type);
            dest.writeLong(id);
            dest.writeString(name);
        }
    }


    /**
     * Leaves openFlag at 0 and all three modes null; writeToParcel still works on such an object
     * and writes null markers for the modes.
     */
    public ProtectionModeParam() {
    }

    /**
     * Example: if the writer had openFlag 1, home set and away and removal null, this reads 1,
     * rebuilds home from its nested fields, and sets away and removal to null.
     */
    protected ProtectionModeParam(Parcel in) {
        openFlag = in.readInt();
        home = in.readParcelable(HomeBean.class.getClassLoader());
        away = in.readParcelable(AwayBean.class.getClassLoader());
        removal = in.readParcelable(RemovalBean.class.getClassLoader());
    }

    public static final Creator<ProtectionModeParam> CREATOR = new Creator<ProtectionModeParam>() {
        @Override
        public ProtectionModeParam createFromParcel(Parcel in) {
            return new ProtectionModeParam(in);
        }

        @Override
        public ProtectionModeParam[] newArray(int size) {
            return new ProtectionModeParam[size];
        }
    };

    /**
     * Refills an existing object with the same four reads as the Parcel constructor, replacing all
     * three mode references.
     */
    public void readFromParcel(Parcel source) {
        openFlag = source.readInt();
        home = source.readParcelable(HomeBean.class.getClassLoader());
        away = source.readParcelable(AwayBean.class.getClassLoader());
        removal = source.readParcelable(RemovalBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes openFlag first and then the modes in the order home, away, removal, which the readers
     * expect; flags is passed on to each nested write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.openFlag);
        dest.writeParcelable(this.home, flags);
        dest.writeParcelable(this.away,flags);
        dest.writeParcelable(this.removal,flags);
    }
}
