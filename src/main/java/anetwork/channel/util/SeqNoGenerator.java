/*
 * Builds sequence strings from an optional prefix and a suffix, plus a counter that the whole
 * process shares.
 */
package anetwork.channel.util;

import java.util.concurrent.atomic.AtomicInteger;

public class SeqNoGenerator {

	private static AtomicInteger sequence = new AtomicInteger(0);
	
	public static String createSeqNo(String prefix, String suffix){
		StringBuilder seqBuilder = new StringBuilder(16);
		if( prefix != null ){
			seqBuilder.append(prefix).append('.');
		}
		// A null suffix adds no counter and uses up no number. For example, prefix "a", suffix "b"
		// and counter 7 give "a.b7".
		if( suffix != null){
			// mask keeps the appended counter non-negative
			seqBuilder.append(suffix).append(sequence.incrementAndGet() & 0x7fffffff);
		}
		return seqBuilder.toString();
	}
}
