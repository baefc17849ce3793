package xmlext.xml;

public interface ITokenEventListener
{
  /**
   * Called with an event type code and a position.
   */
  public abstract void tokenEvent(int eventType, int position);
}
