// Stand-in for the UT analytics SDK (not served): signs the reports sent (none are sent here).
package com.ut.mini.core.sign;

public interface IUTRequestAuthentication {
}
