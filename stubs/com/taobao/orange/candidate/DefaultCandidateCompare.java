// Stand-in for the Orange remote-config SDK's default candidate comparator (not served).
package com.taobao.orange.candidate;

import com.taobao.orange.ICandidateCompare;

public class DefaultCandidateCompare implements ICandidateCompare {
}
