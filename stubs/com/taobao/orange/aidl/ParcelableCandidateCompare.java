// Stand-in for the Orange remote-config SDK's comparator as it crosses to its service (not served).
package com.taobao.orange.aidl;

public interface ParcelableCandidateCompare {
}
