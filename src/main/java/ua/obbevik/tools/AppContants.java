/*
 * Static constants: two hour values, Viber and Telegram links with store-page links, and HTTP
 * success status codes.
 */
package ua.obbevik.tools;

public class AppContants {

  public static final int BUSINES_START = 11;
  public static final int BUSINES_END = 16;
  public static final String HELP_VIBER_BOT_LINK = "viber://pa?chatURI=exampleshop";
  public static final String HELP_VIBER_MARKET_LINK = "market://details?id=com.viber.voip";
  public static final String HELP_TELEGRAM_BOT_LINK = "https://t.me/ExampleShopBot";
  public static final String HELP_TELEGRAM_MARKET_LINK = "market://details?id=com.telegram";
  /**
   * 200 OK, 201 Created and 204 No Content are the standard HTTP success codes held here.
   */
  public static final int CODE_SUCCES = 200;
  public static final int CODE_SUCCES_201 = 201;
  public static final int CODE_SUCCES_204 = 204;
}
