/*
 * Maps fence mode codes 1 and 2 to their constants; valueOfInt sends every other value to UNKNOWN,
 * whose intValue is 0, so an unrecognized 5 reads back as 0.
 */
package com.evlevio.smarthome.viewer.constant;

public enum FenceModelEnum {
	//模式
	UNKNOWN(0),
	INVASION_SIMPLE(1),//简单入侵报警模式
	INVASION_DETAILED(2);//详细入侵报警模式
	
	private int value;
	
	private FenceModelEnum(int value) {
		this.value = value;
	}
	
    public static FenceModelEnum valueOfInt(int value) {  
        switch (value) {  
        case 1:  
            return INVASION_SIMPLE;  
        case 2:  
            return INVASION_DETAILED;  
       
        default:  
            return UNKNOWN;  
        }  
    }  
  
    public int intValue() {  
        return value;  
    }  
}
