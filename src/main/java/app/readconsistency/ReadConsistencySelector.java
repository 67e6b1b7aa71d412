/*
 * A protobuf-lite message that holds one selector value plus a case number. It answers runtime
 * requests through k by mapping each request to an ordinal and returning a shared instance, a new
 * instance, or a lazily built parser.
 */
package app.readconsistency;

import com.google.protobuf.A0_2;
import com.google.protobuf.D_2;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.l0_2;
import com.google.protobuf.p0_2;
import util.StringFormat;

public final class ReadConsistencySelector extends GeneratedMessageLite  {
	 
	  private static final ReadConsistencySelector DEFAULT_INSTANCE = new ReadConsistencySelector();
	  public static final int READ_TIME_FIELD_NUMBER = 2;

	  static
	  {
	    GeneratedMessageLite.registerDefaultInstance(
	    		ReadConsistencySelector.class,
	      DEFAULT_INSTANCE);
	  }

	  private Object consistencySelector_;
	  /**
	   * Zero means no selector value is set; consistencySelector_ is read together with this case
	   * number.
	   */
	  private int consistencySelectorCase_ = 0;


	 

	  private static volatile l0_2 PARSER;
 
	  // Dispatches the protobuf-lite runtime's per-message operations.
	  @Override
	  public final Object k(int methodToInvoke) {
	    switch (StringFormat.ordinal(methodToInvoke))
	    {
	    case 0:
	      return (byte)1;
	    case 1:
	      return null;
	    case 2:
	    	  // Lists both field names and the A0_2 class for the p0_2 message info.
	    	  Object[] objects = new Object[] {
	           "consistencySelector_",
	           "consistencySelectorCase_",
	           A0_2.class
	         };
	         String newMessageInfo = "";
	         return new p0_2(
	           DEFAULT_INSTANCE, newMessageInfo, objects);
	    case 3:
	      return new ReadConsistencySelector();
	    case 4:
	      return new builders.MessageBuilder(DEFAULT_INSTANCE);
	    case 5:
	      return DEFAULT_INSTANCE;
	    case 6:
	      l0_2 parser = PARSER;
	      // Double-checked locking: once PARSER is set, the volatile read skips the lock, and the
	      // re-read inside the lock stops two threads each creating a parser.
	      if (parser == null) {
	        synchronized (ReadConsistencySelector.class)
	        {
	          parser = PARSER;
	          if (parser == null) {
	            PARSER = parser = new D_2(DEFAULT_INSTANCE);
	          }
	        }
	      }
	      return parser;
	    }
	    // Any ordinal outside 0 to 6 ends here.
	    throw new UnsupportedOperationException();
	  }
}
