/*
 * Keeps the raw JSON sections of motion, human, face, e-bike and fence alarm settings and lets
 * callers edit them through typed beans. Each section is held as a Gson JsonObject. The first edit
 * of a Motion, Human or Face section parses it into either its normal bean or its trace bean,
 * chosen by whether the section text contains "Trace", and later edits change that bean. getProp
 * then rebuilds one JSON object from the edited bean where one exists and the raw section
 * otherwise, so setters must run before getProp for their changes to appear.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import app.util.JsonUtil;

public class AlarmMotionProp {
    /**
     * Raw sections. A null one makes its getter return "", and the per-field setters for Motion,
     * Human and Face do nothing while their section is null.
     */
    private JsonObject Motion, Human, Face, EBike, Fence;
    /**
     * Parsed copies created lazily on first edit. Once set, a bean of the current trace mode
     * replaces the raw section in getProp, and setMotion, setHuman and setFace do not clear these
     * beans.
     */
    private MotionNBean motionNBean;
    private MotionTraceBean motionTraceBean;
    private HumanNBean humanNBean;
    private HumanTraceBean humanTraceBean;
    private FaceNBean faceNBean;
    private FaceTraceBean faceTraceBean;
    private EBikeNBean eBikeNBean;
    private FenceProp fenceBean;
    /**
     * Cached results of isMotionTrace, isHumanTrace and isFaceTrace; each keeps its last value
     * when the matching section becomes absent.
     */
    private boolean isMotionTrace = false;
    private boolean isHumanTrace = false;
    private boolean isFaceTrace = false;

    /**
     * Serialises the raw Face object with JsonObject.toString and returns "" when it is absent,
     * never null; the other section getters follow the same rule.
     */
    public String getFace() {
        if (Face != null) {
            return Face.toString();
        }
        return "";
    }

    public String getFence() {
        if (Fence != null) {
            return Fence.toString();
        }
        return "";
    }

    /**
     * Parses the Fence text the first time fenceBean is still null and caches it; setFence fills
     * it eagerly when given a non-null object.
     */
    public FenceProp getFenceBean() {
        if (getFence() != null && fenceBean == null) {
            fenceBean = JsonUtil.fromJson(getFence(), FenceProp.class);
        }

        return fenceBean;
    }


    public String getHuman() {
        if (Human != null) {
            return Human.toString();
        }
        return "";
    }

    public String getMotion() {
        if (Motion != null) {
            return Motion.toString();
        }
        return "";
    }

    /**
     * Builds the JSON by hand. For each section, in the order Motion, Human, Face, EBike, Fence,
     * it takes the serialised bean if present, else the raw text, and skips the section when that
     * is empty. A key gets a leading comma only when sb already holds more than the opening brace.
     * Example: with only Human and Fence present and no edits, the result is {"Human":<raw
     * human>,"Fence":<raw fence>}; with nothing present it is {}.
     */
    public String getProp() {
        StringBuilder sb = new StringBuilder("{");
        String motion = getMotion();

        // The trace flag decides which bean may replace the raw text, and a bean of the other kind
        // is ignored even if it was built earlier.
        if (isMotionTrace()) {
            if (motionTraceBean != null) {
                motion = JsonUtil.toJson(motionTraceBean);
            }
        } else {
            if (motionNBean != null) {
                motion = JsonUtil.toJson(motionNBean);
            }
        }
        // Motion is appended first, so it never needs a comma.
        if (!TextUtils.isEmpty(motion)) {
            sb.append("\"Motion\":");
            sb.append(motion);
        }

        String human = getHuman();

        if (isHumanTrace()) {
            if (humanTraceBean != null) {
                human = JsonUtil.toJson(humanTraceBean);
            }
        } else {
            if (humanNBean != null) {
                human = JsonUtil.toJson(humanNBean);
            }

        }
        if (!TextUtils.isEmpty(human)) {
            sb.append(sb.length() > 1 ? ",\"Human\":" : "\"Human\":");
            sb.append(human);
        }

        String face = getFace();
        if (isFaceTrace()) {
            if (faceTraceBean != null) {
                face = JsonUtil.toJson(faceTraceBean);
            }
        } else {
            if (faceNBean != null) {
                face = JsonUtil.toJson(faceNBean);
            }

        }
        if (!TextUtils.isEmpty(face)) {
            sb.append(sb.length() > 1 ? ",\"Face\":" : "\"Face\":");
            sb.append(face);
        }

        // EBike and Fence have no trace variant. Their beans come from setEBike, setFence,
        // geteBikeNBean or getFenceBean, and they win over the raw text whenever present.
        String bike = getEBike();
        if (eBikeNBean != null) {
            bike = JsonUtil.toJson(eBikeNBean);
        }
        if (!TextUtils.isEmpty(bike)) {
            sb.append(sb.length() > 1 ? ",\"EBike\":" : "\"EBike\":");
            sb.append(bike);
        }

        String fence = getFence();
        if (fenceBean != null) {
            fence = JsonUtil.toJson(fenceBean);
        }
        if (!TextUtils.isEmpty(fence)) {
            sb.append(sb.length() > 1 ? ",\"Fence\":" : "\"Fence\":");
            sb.append(fence);
        }

        sb.append("}");
        return String.valueOf(sb);
    }


    /**
     * Re-derives the flag from the Face text on each call, and any occurrence of "Trace", in a key
     * or a value, marks trace mode, so {"Trace":"0"} still counts. When Face is absent it returns
     * the value cached by an earlier call, initially false.
     */
    public boolean isFaceTrace() {
        if (!getFace().isEmpty()) {
            isFaceTrace = getFace().contains("Trace");
        }
        return isFaceTrace;
    }

    public boolean isHumanTrace() {
        if (!getHuman().isEmpty()) {
            isHumanTrace = getHuman().contains("Trace");
        }
        return isHumanTrace;
    }

    public boolean isMotionTrace() {
        if (!getMotion().isEmpty()) {
            isMotionTrace = getMotion().contains("Trace");
        }
        return isMotionTrace;
    }

    /**
     * Every per-field setter for Motion, Human and Face works this way: it does nothing while the
     * section is null, otherwise it parses the section once into the bean for the current mode and
     * sets the field on that bean.
     */
    public void setFaceActiveTime(int time) {
        if (Face != null) {
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceTraceBean.setActiveTime(time);

            } else {
                if (faceNBean == null) {
                    faceNBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceNBean.setActiveTime(time);

            }
        }
    }

    public void setFaceDiscernFlag(int flag) {
        if (Face != null) {
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceTraceBean.setDiscernFlag(flag);

            } else {
                if (faceNBean == null) {
                    faceNBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceNBean.setDiscernFlag(flag);

            }
        }
    }

    public void setFaceInterval(int interval) {
        if (Face != null) {
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceTraceBean.setInterval(interval);

            } else {
                if (faceNBean == null) {
                    faceNBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceNBean.setInterval(interval);

            }
        }
    }

    public void setFaceSensitive(int sensitive) {
        if (Face != null) {
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceTraceBean.setSensitive(sensitive);

            } else {
                if (faceNBean == null) {
                    faceNBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceNBean.setSensitive(sensitive);
            }
        }
    }

    /**
     * Maps true to "1" and false to "0"; a null Boolean throws NullPointerException on unboxing
     * before anything changes.
     */
    public void setFaceStatus(Boolean status) {
        if (Face != null) {
            String s = status ? "1" : "0";

            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceTraceBean.setStatus(s);
            } else {
                if (faceNBean == null) {
                    faceNBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceNBean.setStatus(s);
            }
        }
    }

    /**
     * Human setters follow the same pattern, parsing Human into HumanTraceBean or HumanNBean
     * according to trace mode.
     */
    public void setHumanActiveTime(int time) {
        if (Human != null) {
            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonUtil.fromJson(Human.toString(), HumanTraceBean.class);
                }
                humanTraceBean.setActiveTime(time);

            } else {
                if (humanNBean == null) {
                    humanNBean = JsonUtil.fromJson(Human.toString(), HumanNBean.class);
                }
                humanNBean.setActiveTime(time);

            }
        }
    }

    public void setHumanInterval(int interval) {
        if (Human != null) {
            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonUtil.fromJson(Human.toString(), HumanTraceBean.class);
                }
                humanTraceBean.setInterval(interval);

            } else {
                if (humanNBean == null) {
                    humanNBean = JsonUtil.fromJson(Human.toString(), HumanNBean.class);
                }
                humanNBean.setInterval(interval);

            }
        }
    }

    public void setHumanSensitive(int sensitive) {
        if (Human != null) {
            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonUtil.fromJson(Human.toString(), HumanTraceBean.class);
                }
                humanTraceBean.setSensitive(sensitive);
            } else {
                if (humanNBean == null) {
                    humanNBean = JsonUtil.fromJson(Human.toString(), HumanNBean.class);
                }
                humanNBean.setSensitive(sensitive);
            }
        }
    }

    public void setHumanStatus(Boolean status) {
        if (Human != null) {
            String s = status ? "1" : "0";

            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonUtil.fromJson(Human.toString(), HumanTraceBean.class);
                }
                humanTraceBean.setStatus(s);
            } else {
                if (humanNBean == null) {
                    humanNBean = JsonUtil.fromJson(Human.toString(), HumanNBean.class);
                }
                humanNBean.setStatus(s);
            }
        }
    }

    /**
     * Replaces only the raw object; the trace mode is re-read from the new text on the next
     * isFaceTrace call.
     */
    public void setFace(JsonObject face) {
        this.Face = face;
    }

    public String getEBike() {
        if (EBike != null) {
            return EBike.toString();
        }
        return "";
    }

    /**
     * Parses the e-bike bean at once, but only when none exists yet, so a second call updates the
     * raw object while getProp keeps emitting the first bean.
     */
    public void setEBike(JsonObject eBike) {
        this.EBike = eBike;

        if (eBike != null && eBikeNBean == null) {
            eBikeNBean = JsonUtil.fromJson(eBike.toString(), EBikeNBean.class);
        }

    }

    /**
     * Parses the EBike text on first call if setEBike has not already done so, then returns the
     * cached bean, whose edits getProp emits.
     */
    public EBikeNBean geteBikeNBean() {
        if (getEBike() != null && eBikeNBean == null) {
            eBikeNBean = JsonUtil.fromJson(getEBike(), EBikeNBean.class);
        }

        return eBikeNBean;
    }

    /**
     * Unlike setEBike, this reparses on every non-null call and discards earlier edits to
     * fenceBean. A null argument clears the raw object but keeps the previous bean, which getProp
     * still emits.
     */
    public void setFence(JsonObject fence) {
        this.Fence = fence;
        if (fence != null)
            fenceBean = JsonUtil.fromJson(fence.toString(), FenceProp.class);
    }

    public void setHuman(JsonObject human) {
        this.Human = human;
    }

    public void setMotion(JsonObject motion) {
        this.Motion = motion;
    }

    /**
     * Motion setters follow the same pattern, parsing into MotionTraceBean in trace mode and
     * MotionNBean otherwise.
     */
    public void setMotionActiveTime(int activeTime) {

        if (Motion != null) {
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonUtil.fromJson(Motion.toString(), MotionTraceBean.class);
                }
                motionTraceBean.setActiveTime(activeTime);
            } else {
                if (motionNBean == null) {
                    motionNBean = JsonUtil.fromJson(Motion.toString(), MotionNBean.class);
                }
                motionNBean.setActiveTime(activeTime);
            }
        }
    }

    public void setMotionInterval(int interval) {
        if (Motion != null) {
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonUtil.fromJson(Motion.toString(), MotionTraceBean.class);
                }
                motionTraceBean.setInterval(interval);
            } else {
                if (motionNBean == null) {
                    motionNBean = JsonUtil.fromJson(Motion.toString(), MotionNBean.class);
                }
                motionNBean.setInterval(interval);
            }
        }
    }

    public void setMotionSensitive(int sensitive) {
        if (Motion != null) {
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonUtil.fromJson(Motion.toString(), MotionTraceBean.class);
                }
                motionTraceBean.setSensitive(sensitive);
            } else {
                if (motionNBean == null) {
                    motionNBean = JsonUtil.fromJson(Motion.toString(), MotionNBean.class);
                }
                motionNBean.setSensitive(sensitive);
            }
        }
    }

    public void setMotionStatus(Boolean status) {
        if (Motion != null) {
            String s = status ? "1" : "0";

            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonUtil.fromJson(Motion.toString(), MotionTraceBean.class);
                }
                motionTraceBean.setStatus(s);
            } else {
                if (motionNBean == null) {
                    motionNBean = JsonUtil.fromJson(Motion.toString(), MotionNBean.class);
                }
                motionNBean.setStatus(s);
            }
        }
    }

    /**
     * Acts only in trace mode: when the Motion text has no "Trace", no bean is created, the call
     * is dropped and normal-mode beans are not touched.
     */
    public void setMotionTrace(Boolean trace) {
        if (Motion != null) {
            String s = trace ? "1" : "0";
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonUtil.fromJson(Motion.toString(), MotionTraceBean.class);
                }
                motionTraceBean.setTrace(s);

            }
        }
    }

    /**
     * Follows the same trace-only rule as setMotionTrace, for the Face section.
     */
    public void setmFaceTrace(Boolean trace) {
        if (Face != null) {
            String s = trace ? "1" : "0";
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceTraceBean.setTrace(s);

            }
        }
    }

    /**
     * Follows the same trace-only rule as setMotionTrace, for the Human section.
     */
    public void setmHumanTrace(Boolean trace) {
        if (Human != null) {
            String s = trace ? "1" : "0";

            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonUtil.fromJson(Human.toString(), HumanTraceBean.class);
                }
                humanTraceBean.setTrace(s);

            }
        }
    }


    /**
     * Reads the cached trace flag fields directly without recomputing them, so they show whatever
     * the last isMotionTrace, isHumanTrace or isFaceTrace call left.
     */
    @Override
    public String toString() {
        return "AlarmMotionProp{" +
                "Motion=" + Motion +
                ", Human=" + Human +
                ", Face=" + Face +
                ", EBike=" + EBike +
                ", Fence=" + Fence +
                ", motionNBean=" + motionNBean +
                ", motionTraceBean=" + motionTraceBean +
                ", humanNBean=" + humanNBean +
                ", humanTraceBean=" + humanTraceBean +
                ", faceNBean=" + faceNBean +
                ", faceTraceBean=" + faceTraceBean +
                ", eBikeNBean=" + eBikeNBean +
                ", fenceBean=" + fenceBean +
                ", isMotionTrace=" + isMotionTrace +
                ", isHumanTrace=" + isHumanTrace +
                ", isFaceTrace=" + isFaceTrace +
                '}';
    }
}
