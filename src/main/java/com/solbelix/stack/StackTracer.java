package com.solbelix.stack;

import org.apache.log4j.Logger;

public class StackTracer {

	private static Logger log = Logger.getLogger( StackTracer.class );
	/**
	 * Created on the first getInstance call and never replaced.
	 */
	private static StackTracer stackTracer = null;
	private static Object mutex = new Object();


	private StackTracer(){

	}


	/**
	 * The second null check inside the lock stops two threads that both saw null from each
	 * creating an instance.
	 */
	public static StackTracer getInstance() {

		if( stackTracer == null ) {

			synchronized( mutex ) {

				if( stackTracer == null ) {
					stackTracer = new StackTracer();
				}
			}
		}


		return stackTracer;
	}




	/**
	 * trace a Throwable
	 * @param ex
	 * @param parent
	 * @param message
	 */
	public void trace( Throwable ex, Class parent, String message ) {

		// we write an ERROR in the logs with message + this class
		log.error( "for [" + ClassUtils.getClassName( parent.getName() ) + "] " + message );

		// we write the stacktrace to the logs
		log.error( StackUtilsOld.toString( ex ) );


	}






}
