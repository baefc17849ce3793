package xmlext.xml;

public interface ITokenEventListener
{
  /**
   * Called with an event type code and the length of the token just read.
   */
  public abstract void tokenEvent(int eventType, int length);
}
