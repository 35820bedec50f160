// Stand-in for the Orange remote-config SDK's comparator wrapper (not served): names the comparator
// it wraps.
package com.taobao.orange.aidl;

import com.taobao.orange.ICandidateCompare;

public class OrangeCandidateCompareStub implements ParcelableCandidateCompare {

    private final ICandidateCompare compare;

    public OrangeCandidateCompareStub(ICandidateCompare compare) {
        this.compare = compare;
    }

    public String getName() {
        return compare.getClass().getName();
    }

    public Class<? extends ICandidateCompare> getRealClass() {
        return compare.getClass();
    }
}
