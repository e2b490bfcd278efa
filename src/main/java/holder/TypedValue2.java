/*
 * Generic mutable holder that pairs an int type code and an int extra with a payload of any type;
 * each constructor fills only some fields, so an unset extra stays 0 and unset data stays null.
 */
package holder;

/**
 * 带Type和data的通用Bean类
 */

public class TypedValue2<T> {

    private int type;
    private int extra;
    private T data;

    public TypedValue2(int type){
        this.type = type;
    }

    public TypedValue2(int type, int extra){
        this.type = type;
        this.extra = extra;
    }

    public TypedValue2(int type, T data){
        this.type = type;
        this.data = data;
    }

    public T getData(){
        return data;
    }

    public int getExtra(){
        return extra;
    }

    public void setData(T data){
        this.data = data;
    }

    public void setExtra(int extra){
        this.extra = extra;
    }

    public void setType(int type){
        this.type = type;
    }

    public int getType(){
        return type;
    }
}
