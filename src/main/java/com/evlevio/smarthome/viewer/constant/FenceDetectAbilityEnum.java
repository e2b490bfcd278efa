/*
 * Converts fence-detection ability codes between int and constant; valueOfInt maps 1, 2 and 3
 * exactly and returns UNKNOWN for anything else, including 0 and negative values.
 */
package com.evlevio.smarthome.viewer.constant;

public enum FenceDetectAbilityEnum {
	//能力类型
	UNKNOWN(0),// 未知
	INTO_POLICE(1),//入侵报警
	OUT_POLICE(2), //离开报警
	INTO_AND_OUT_POLICE(3); //入侵与离开报警
	private int value;
	
	private FenceDetectAbilityEnum(int value) {
		this.value = value;
	}
	
    public static FenceDetectAbilityEnum valueOfInt(int value) {  
        switch (value) {  
        case 1:  
            return INTO_POLICE;  
        case 2:  
            return OUT_POLICE;  
        case 3:  
            return INTO_AND_OUT_POLICE;  
        default:  
            return UNKNOWN;  
        }  
    }  
  
    public int intValue() {  
        return value;  
    }  
}
