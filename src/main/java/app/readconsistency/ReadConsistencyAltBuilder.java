/*
 * A final builder that passes the message it is given straight to C_2.
 */
package app.readconsistency;

import com.google.protobuf.C_2;
import com.google.protobuf.GeneratedMessageLite;

public final class ReadConsistencyAltBuilder extends C_2 {

	  public ReadConsistencyAltBuilder(GeneratedMessageLite message)
	  {
	    super(message);
	  }

 
}
