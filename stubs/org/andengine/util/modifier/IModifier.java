// Stand-in for AndEngine.
package org.andengine.util.modifier;

public interface IModifier {
	class DeepCopyNotSupportedException extends RuntimeException { }
}
