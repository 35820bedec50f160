// Stand-in for the Orange remote-config SDK's candidate comparator type (not served). No published
// config has candidates here, so nothing compares.
package com.taobao.orange;

public interface ICandidateCompare {
}
