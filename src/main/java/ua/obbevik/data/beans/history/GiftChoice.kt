package ua.obbevik.data.beans.history

/**
 * A gift a special offer lets the client choose. No member of it is read; the chosen one arrives
 * as SpecialOffer.chosenGift.
 */
class GiftChoice
