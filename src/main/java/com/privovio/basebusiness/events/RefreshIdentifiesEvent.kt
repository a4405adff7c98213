package com.privovio.basebusiness.events

/**
 * Posted after a card was added or moved, so the lists of credentials reload. Carries no payload.
 */
class RefreshIdentifiesEvent
