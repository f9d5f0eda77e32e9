/*
 * Holds a name, a checked flag and a messenger ID, built through one of two constructors and
 * printed by toString.
 */
package com.jaldaria.pahx.police.bean;

import java.io.Serializable;

public class ReleaseStaffBean implements Serializable {

    private String name;
    /**
     * The field is isCheck but its accessors are isCheck and setCheck, so the bean property is
     * named check.
     */
    private boolean isCheck;
    private String messengerId;

    public ReleaseStaffBean(String name, boolean isCheck, String messengerId) {
        this.name = name;
        this.isCheck = isCheck;
        this.messengerId = messengerId;
    }

    /**
     * Leaves messengerId null, which toString then prints as text, for example
     * ReleaseStaffBean{name='A', isCheck=true, messengerId='null'}.
     */
    public ReleaseStaffBean(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getMessengerId() {
        return messengerId;
    }

    public void setMessengerId(String messengerId) {
        this.messengerId = messengerId;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public String toString() {
        return "ReleaseStaffBean{" +
                "name='" + name + '\'' +
                ", isCheck=" + isCheck +
                ", messengerId='" + messengerId + '\'' +
                '}';
    }
}
