/* Stand-in for AndEngine's IEntity (AndEngine is served by no registry here): what the modifiers set. */
package org.andengine.entity;

public interface IEntity {
	void setX(float pX);

	void setY(float pY);

	void setRotation(float pRotation);

	void setScale(float pScale);

	void setAlpha(float pAlpha);
}
