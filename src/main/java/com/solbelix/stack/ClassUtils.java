package com.solbelix.stack;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ClassUtils {

	/**
	 * Types whose values are printed directly. String is listed with the primitives, so String
	 * getters print their value; wrappers such as Integer are not listed and only show null or not
	 * null.
	 */
	public static final Class[] PRIMITIVE_TYPES = new Class[]{ char.class, int.class, boolean.class,
															   double.class, float.class, short.class,
															   long.class, byte.class, String.class };


	/**
	 * Returns the text after the last dot, e.g. "com.solbelix.stack.ClassUtils" gives
	 * "ClassUtils". A name without any dot is already the class name and is returned as it is.
	 */
	public static String getClassName( String fqcn ) {

		String className = fqcn;

		int lastDotIndex = fqcn.lastIndexOf( "." );
		if ( lastDotIndex != -1 )
			className = fqcn.substring( lastDotIndex+1 );

		return className;
	}



	/**
	 *
	 * @param object
	 * @param objectName
	 * @throws Exception
	 */
	public static void dump( Object object, String objectName )throws Exception {

		// Output goes to standard output, not the log. An exception from a getter with a
		// non-listed return type propagates to the caller.
		String result = "";

		result += " Object Dump : " + objectName + "\n";


		// we invoke all methods starting by "get" and get return value
		// if return value is a primitive type, we get the value, otherwise we look if it's equal to null
		result += inspectMethods( object );


        System.out.println( result );
	}


	/**
	 * we inspect all fields in the object
	 * @param object
	 * @param objectType
	 * @param objectName
	 * @param level
	 * @return
	 */
	private static String inspectFields( Object object, Class objectType, String objectName, int level )throws Exception {

		String result = "";

		String prefixLevel = "";
		int totalFields = 0;
		int publicFields = 0;

		for( int i=0; i< level; i++ )
			prefixLevel = prefixLevel + "    ";

		prefixLevel = prefixLevel + "| ";


        result = result + prefixLevel +"---- " + objectName + " [" + objectType.getName() + "]\n";

		
		Field[] fields = object.getClass().getDeclaredFields();
		totalFields = fields.length;

		result = result + prefixLevel +"declared fields : " + totalFields + "\n";



		for( Field field : fields ) {

			// if field is public...
			if( Modifier.isPublic( field.getModifiers() ) ) {

				publicFields++;

				result = result + prefixLevel + "public fields : " + publicFields + "\n";


				// we check if field is an Object, in that case we start a new recursive
				if( indexOf( PRIMITIVE_TYPES, field.getType() ) == -1 )
					result = result + inspectFields( field.getClass(), field.getType(), field.getName(), ++level );
				else
					result = result + prefixLevel + field.getName() + " : " + field.get( object ) + "\n";

			}
		}

		return result;
	}

	/**
	 * inspect all methods starting by "get"
	 * we do not inspect fields that are classes or interfaces
	 * we inspect method that returned value is a primitive type
	 * we inspect method that returned value is null
	 * @param object
	 * @return
	 */
	private static String inspectMethods( Object object )throws Exception {

		String result = "";

		// getMethods() returns public methods only, inherited ones such as getClass included, in
		// no guaranteed order.
		Method[] methods = object.getClass().getMethods();

		for( Method method : methods ) {

			// if method is a get method...
			if( method.getName().startsWith( "get" ) ) {

				Class[] parameters = method.getParameterTypes();

				// we don't take into account methods with parameters
				if( parameters.length == 0 ) {

					// The label starts with a space and is padded with dashes to 30 characters,
					// e.g. " name" (5 chars) gets 25 dashes; labels of 30 or more stay unpadded.
					String fieldName = " " + getFieldNameFromMethod( "get", method.getName() );
					String displayName = "------------------------------";
					if( fieldName.length() < displayName.length() )
						displayName = fieldName + displayName.substring( fieldName.length() );

					if( indexOf( PRIMITIVE_TYPES, method.getReturnType() ) != -1 ) {

						String resInvoke = null;
						// A failing getter of a listed type prints UNDEFINED instead of aborting
						// the whole dump.
						try {
							resInvoke = "" + method.invoke( object );
						}
						catch( Exception ex ) {

							resInvoke = "UNDEFINED";
						}

						result = result + displayName + " : " + resInvoke + "\n";
					}
					else {

						// Skips getClass and any other getter whose lowercase-started name
						// contains "class"; the rest show only nullness and declared return type.
						if( ! fieldName.contains( "class" ) ) {


							Object invokeResult = method.invoke( object );
							String status = invokeResult == null ? "null" : "not null";

							result = result + displayName + " : " + status + " [" + method.getReturnType() + "]\n";
						}
					}
				}
			}
		}

		return result;
	}





	private static String getFieldNameFromMethod( String methodType, String methodName ) {

		// Strips the prefix and lowercases the first letter, e.g. ("get", "getOrderByKey") gives
		// "orderByKey". A name equal to the prefix leaves an empty string and substring(0, 1)
		// throws.
		String field = methodName.substring( methodType.length(), methodName.length() );
		return field.substring( 0, 1 ).toLowerCase() + field.substring( 1 );
	}


	private static int indexOf( Object[] values, Object object ) {

		int i = 0;
		// A null array counts as empty and gives -1. Matching uses equals on each element, so
		// elements must not be null.
		int j = values == null ? 0 : values.length;

		for( i=0; i < j; i++ ) {

			if( values[i].equals( object ) )
				return i;
		}
		return -1;
	}

	/**
	 * say if an object is null
	 * @param obj
	 * @return
	 */
	private static boolean isNull( Object obj ) {


		return
			obj == null
			||
			( obj instanceof String && ( (String) obj ).length() == 0 )
			||
			( obj instanceof Character && ( (Character) obj ) == (char) 0 )
			||
			( obj instanceof Integer && ( (Integer) obj ) == 0 )
			||
			( obj instanceof Double && ( (Double) obj ) == 0.0 )
			||
			( obj instanceof Float && ( (Float) obj ) == 0.0F )
			||
			( obj instanceof Short && ( (Short) obj ) == 0 )
			||
			( obj instanceof Long && ( (Long) obj ) == 0L )
			||
			( obj instanceof Byte && ( (Byte) obj ) == 0 );
	}




}
