/*
 * Holds a configuration key, its group and a parcelable comparator. The first constructor creates
 * the comparator from a class and wraps it in a stub, falling back to the default comparator if
 * that fails. The second takes an already parcelable comparator as is. isSameCompare treats two
 * instances as equal when key, group and the comparator's underlying class all match.
 */
package com.taobao.orange;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.taobao.orange.aidl.OrangeCandidateCompareStub;
import com.taobao.orange.aidl.ParcelableCandidateCompare;
import com.taobao.orange.candidate.DefaultCandidateCompare;

/**
 * <p>比较对象父key
 */
public class CandidateKey {
    private String key;//配置Key
    private String group;//该配置Key归属的配置组
    private ParcelableCandidateCompare compare;//比较器

    public CandidateKey(@NonNull String key, String group, @NonNull Class<? extends ICandidateCompare> compare) {
        // An empty or null key, or a null comparator, is rejected before any field is set.
        if (TextUtils.isEmpty(key) || compare == null) {
            throw new IllegalArgumentException("key or compare is null");
        }
        this.key = key;
        this.group = group;
        try {
            // newInstance needs an accessible no-argument constructor; any exception here selects
            // DefaultCandidateCompare instead of failing construction.
            ICandidateCompare iCandidateCompare = compare.newInstance();
            this.compare = new OrangeCandidateCompareStub(iCandidateCompare);
        } catch (Exception e) {
            this.compare = new OrangeCandidateCompareStub(new DefaultCandidateCompare());
        }
    }

    public CandidateKey(@NonNull String key, String group, ParcelableCandidateCompare compare) {
        if (TextUtils.isEmpty(key) || compare == null) {
            throw new IllegalArgumentException("key or compare is null");
        }
        this.key = key;
        this.group = group;
        this.compare = compare;
    }

    public String getKey() {
        return key;
    }

    public String getGroup() {
        return group;
    }

    public ParcelableCandidateCompare getCompare() {
        return compare;
    }

    @Override
    public String toString() {
        // The name stays null when the comparator is not a stub; key "a", group "g" and name "X"
        // format as "a=g X".
        String n = null;
        if (compare instanceof OrangeCandidateCompareStub) {
            n = ((OrangeCandidateCompareStub) compare).getName();
        }
        return String.format("%s=%s %s", key, group, n);
    }

    public boolean isSameCompare(CandidateKey that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        if(!key.equals(that.key)){
            return false;
        }
        // Groups match when both are null or when they are equal.
        if (group != null ? !group.equals(that.group) : that.group != null) {
            return false;
        }
        // The classes reported by getRealClass are compared by reference, not by equals.
        return ((OrangeCandidateCompareStub)compare).getRealClass() == ((OrangeCandidateCompareStub)that.compare).getRealClass();
    }
}
