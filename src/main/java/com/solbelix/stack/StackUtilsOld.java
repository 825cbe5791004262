package com.solbelix.stack;

public class StackUtilsOld {


	/**
	 * return the stack trace of an exception as plain text
	 * @param t
	 * @return
	 */
	public static String toString( Throwable t ) {

		return processStack( t, "\n" );
	}


	/**
	 * return the stack trace of an exception as html
	 * @param t
	 * @return
	 */
	public static String toHtml( Throwable t ) {

		return processStack( t, "<br />" );
	}


	/**
	 * return the stack trace of an exception and of its causes
	 * @param t
	 * @param lineBreak
	 * @return
	 */
	public static String processStack( Throwable t, String lineBreak ) {

		// Recurses once per cause, so the outermost exception comes first. t must not be null: its
		// stack trace is read directly.
		StringBuffer buffer = new StringBuffer();


		// we add the first error message, the top of the stack error
		buffer.append( getLabel( t ) );

		// we iterate amongst stack trace list
		buffer.append( processElements( t.getStackTrace(), lineBreak ) );


		// we add the exception causes if any
		Throwable tChild = t.getCause();

		if( tChild != null ) {

			// With "\n" each cause follows a blank line and the text "caused by : ", then its own
			// label and frames.
			buffer.append( lineBreak + lineBreak + "caused by : " );
			buffer.append( lineBreak + processStack( tChild, lineBreak ) );
		}


		return buffer.toString();
	}


	/**
	 * return exception message
	 * @param t
	 * @return
	 */
	private static String getLabel( Throwable t ) {

		String result = "null";

		if( t != null ) {

			result = "Exception [" + t.getClass().getName() + "] : " + t.getMessage();
		}


		return result;
	}


	private static String processElements( StackTraceElement[] elements, String lineBreak ) {

		// Every frame starts with its own line break, so the frames follow the label without an
		// extra separator.
		StringBuffer buffer = new StringBuffer();

		for( StackTraceElement element : elements )
			buffer.append( lineBreak + " --- at --- " + element );


		return buffer.toString();
	}





	/**
	 * return Throwable hierarchy messages
	 * @param ex
	 * @return
	 */
	public static String getAllMessages( Throwable ex ) {

		// Collects getMessage() from ex down the cause chain, each followed by ". "; a null
		// message appears as "null. ". ex must not be null.
		String message = "";
		Throwable t = ex;
		
		do{
			message += t.getMessage()+". ";
			if ( t.getCause() != null )
					t = t.getCause();
			else
				t = null;
		}while( t != null );

		
		return message;
	}




}
