/*
 * A shared constant: the prefix that the tests expect on saved file names.
 */
package best.photogrid.photocollage;

public class Config
{
	public static final String NAME_PHOTO_SAVE = "collage_";
}
